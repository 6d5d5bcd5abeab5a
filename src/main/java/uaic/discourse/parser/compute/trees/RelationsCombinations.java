/*
 * Collects lists of alternative RelationsList objects and expands them into every combination that
 * picks one RelationsList from each list. addRelationsList appends one list of alternatives, and
 * getRelationsListComb copies out the expansion that recLists builds.
 */
package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;

/**
 * Defines the combinations of relations
 */
public class RelationsCombinations {

	private ArrayList<ArrayList<RelationsList>> relationsListCombinations = new ArrayList<ArrayList<RelationsList>>();
	
	RelationsCombinations(){
		this.relationsListCombinations.clear();
	}
	
	public void addRelationsList(ArrayList<RelationsList> list){
		this.relationsListCombinations.add(list);
	}
	
	public ArrayList<ArrayList<RelationsList>> getRelationsListComb(){
		ArrayList<ArrayList<RelationsList>> ret = new ArrayList<ArrayList<RelationsList>>();
		for(ArrayList<RelationsList> myArray : recLists(this.relationsListCombinations, 0))
			ret.add(myArray);
		return ret;
	}
	
	/**
	 * Builds the cartesian product of the lists in input, starting at index i
	 */
	public ArrayList<ArrayList<RelationsList>> recLists(ArrayList<ArrayList<RelationsList>> input, int i){
		// Base case: past the last list there is one empty combination, so no input lists yield a
		// single empty combination and any empty list yields none.
		if(i == input.size()){
			ArrayList<ArrayList<RelationsList>> result = new ArrayList<ArrayList<RelationsList>>();
			result.add(new ArrayList<RelationsList>());
			return result;
		}		
		ArrayList<ArrayList<RelationsList>> result = new ArrayList<ArrayList<RelationsList>>();
		// The tail is expanded first and each choice from list i is appended after it, so choices
		// come out in reverse list order: [[a,b],[c]] gives [[c,a],[c,b]].
		ArrayList<ArrayList<RelationsList>> recursive = recLists(input, i + 1);
			
			int max = input.get(i).size();
			for(int j = 0; j < max; j++){
				int max1 = recursive.size();
				for(int k = 0; k < max1; k++){
					ArrayList<RelationsList> newList = new ArrayList<RelationsList>();
					for(RelationsList integer : recursive.get(k))
						newList.add(integer);
					newList.add(input.get(i).get(j));
					result.add(newList);
				}
			}
		return result;
	}
}
