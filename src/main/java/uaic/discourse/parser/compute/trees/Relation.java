/*
 * Describes one rhetorical relation between two spans of clause ids, a left list and a right list,
 * with a nuclearity label and a Marker. verifyRelationList checks through subM and sub that the
 * relations in a list are pairwise compatible, and getLastLeft and getFirstRight read the ids
 * where the two spans meet.
 */
package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;

public class Relation {

	/**
	 * Read and written through getType and setType.
	 */
	private String nuc = "";
	private ArrayList<String> leftID = new ArrayList<String>();
	private ArrayList<String> rightID = new ArrayList<String>();
	
	private Marker marker = new Marker();
	
	public Marker getMarker() {
		return marker;
	}

	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	public String getType() {
		return nuc;
	}

	public void setType(String type) {
		this.nuc = type;
	}

	public ArrayList<String> getLeftID() {
		return leftID;
	}

	/**
	 * Stores the caller's list itself, so later addLeft calls change that same list.
	 */
	public void setLeftID(ArrayList<String> leftID) {
		this.leftID = leftID;
	}

	public ArrayList<String> getRightID() {
		return rightID;
	}

	public void setRightID(ArrayList<String> rightID) {
		this.rightID = rightID;
	}
	
	public void addLeft(String id) {
		this.leftID.add(id);
	}
	
	public void addRight(String id) {
		this.rightID.add(id);
	}
	
	public String toString() {
		String ret = "";
		ret += this.marker + "|" + this.leftID + this.nuc + this.rightID;
		return ret;
	}
	
	/**
	 * Compares every pair once; an empty or one-element list passes, and the outer loop stops
	 * after the first failing pair.
	 */
	public boolean verifyRelationList(ArrayList<Relation> myArray){
		boolean total = true;
		for(int i = 0; i < myArray.size() - 1 && total; i++)
			for(int j = i+1; j < myArray.size(); j++)
				if(!subM(myArray.get(i), myArray.get(j)))
						total = false;
		if(total)
			return true;
		else return false;
	}
	
	/**
	 * Two relations conflict if any span of one equals any span of the other as an ordered list;
	 * otherwise every pairing of their spans must be disjoint or nested. For example, r1 =
	 * [c1]|[c2] and r2 = [c1,c2]|[c3] pass, since [c1] and [c2] each sit inside [c1,c2] and
	 * neither overlaps [c3].
	 */
	public boolean subM(Relation r1, Relation r2){
		if(r1.getLeftID().equals(r2.getLeftID()) || r1.getRightID().equals(r2.getRightID()) 
				|| r1.getLeftID().equals(r2.getRightID()) || r1.getRightID().equals(r2.getLeftID()))
			return false;
		ArrayList<String> r1Left = r1.getLeftID();
		ArrayList<String> r1Right = r1.getRightID();
		ArrayList<String> r2Left = r2.getLeftID();
		ArrayList<String> r2Right = r2.getRightID();
		boolean b1 = sub(r1Left, r2Left),
		b2 = sub(r1Left, r2Right),
		b3 = sub(r1Right, r2Left),
		b4 = sub(r1Right, r2Right);
		if(b1 && b2 && b3 && b4)
			return true;
		return false;
	}
	
	// true when the lists are disjoint or one contains the other
	public boolean sub(ArrayList<String> r1, ArrayList<String> r2){
		boolean contains = false;
cycle:	for(String sR1 : r1)
			for(String sR2 : r2)
				if(sR1.equalsIgnoreCase(sR2)){
					contains = true;
					break cycle;
				}
		if(!contains)
			return true;
		boolean bR1 = r1.containsAll(r2);
		boolean bR2 = r2.containsAll(r1);
		if(!bR1 && !bR2)
			return false;
		return true;
	}
	
	/**
	 * Both boundary getters throw IndexOutOfBoundsException on an empty span.
	 */
	public String getLastLeft(){
		return this.leftID.get(this.leftID.size() - 1);
	}
	
	public String getFirstRight(){
		return this.rightID.get(0);
	}
}
