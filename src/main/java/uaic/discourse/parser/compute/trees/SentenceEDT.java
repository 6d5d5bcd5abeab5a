/*
 * Builds candidate discourse trees for a sentence from its ClauseRelations, each joining a left
 * and a right clause. createTree picks a root relation, and recursiveLeft and recursiveRight build
 * every bracketing of the relations on each side, which are then combined pairwise. When an
 * ordered Relation spans a sequence exactly, verifyRoot or verify fixes the split instead of
 * trying every position. With ordered relations present, a tree is kept only if verifyEDTs accepts
 * all of them. The static NR caps generation across calls and instances.
 */
package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;
import java.util.Vector;

import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.start.Start;

public class SentenceEDT {
	
	private Node root;
	/**
	 * vector and EDTs belong to the instance and are only appended to, so a second createTree call
	 * on the same object repeats earlier relations and returns earlier trees again.
	 */
	private Vector<ClauseRelation> vector = new Vector<ClauseRelation>();
	private ArrayList<Node> EDTs = new ArrayList<Node>();
	/**
	 * NR is never reset here. It grows by each result size from createTree and from the non-base
	 * cases of recursiveLeft and recursiveRight. Root-trying loops stop once it reaches
	 * Start.maxSentenceTrees_Comb.
	 */
	public static int NR=0;
	
	public ArrayList<Node> createTree(ArrayList<ClauseRelation> type, ArrayList<Relation> ordered,Sentence s) {
		ArrayList<String> ids = new ArrayList<String>();
		for(Clause c:s.getClauses())
			ids.add(c.getId());
		
		// verifyRoot gives the left size of a relation covering as many ids as the sentence has
		// clauses, or -1. The element at index leftSize-1 becomes the root: left c1,c2 and right
		// c3 give 2, so element 1 is the root.
		int verify = verifyRoot(ids,ordered);
		
		ArrayList<Node> localList = new ArrayList<Node>();
		for (ClauseRelation t : type) {
			vector.add(t);
		}
		Vector<ClauseRelation> st = new Vector<ClauseRelation>();
		Vector<ClauseRelation> dr = new Vector<ClauseRelation>();
		
		if (verify != -1) {
			int i = verify -1 ;
			st = new Vector<ClauseRelation>();
			dr = new Vector<ClauseRelation>();
			
			// Elements before the root go to the left side and those after it go to the right. For
			// root index 0, st stays empty and the left subtree is the root's own left clause.
			for (int stanga = 0; i != 0 && stanga < i; stanga++) {
				st.add(vector.elementAt(stanga));
			}
			for (int dreapta = i + 1; dreapta < vector.size(); dreapta++) {
				dr.add(vector.elementAt(dreapta));
			}
			ArrayList<Node> left = new ArrayList<Node>();
			ArrayList<Node> right = new ArrayList<Node>();
			
			for (Node l : recursiveLeft(st, vector.elementAt(i),ordered))
				left.add(l);
			for (Node ll : recursiveRight(dr, vector.elementAt(i),ordered))
				right.add(ll);
			for (Node l : left)
				for (Node r2 : right) {
					root = new Node();
					root.setLeft(l);
					root.setRight(r2);
					root.setType(vector.elementAt(i).getRelation());
					root.setKind(Node.RELATION);					

					// A tree is accepted only when verifyEDTs passes for every ordered relation.
					if(ordered.size()!=0)
					{
						localList = new ArrayList<Node>();
						boolean result = verifyEDTs(root, ordered);
						
						if (result) {
							// Keeps a copy with markers cleared, then attaches each ordered
							// relation and the whole list to it.
							Node newNode = new Node(root);
							newNode = new Node(newNode.clearMarkers(newNode));
							for(Relation rel:ordered)
								newNode.setRelation(rel);
							
							newNode.setEDTrelationList(ordered);
							
							localList.add(newNode);
						}
						if (localList.size() != 0) {
														
							for (Node rn : localList)
								EDTs.add(rn);
							
							// break leaves only the loop over right subtrees, so each left subtree
							// contributes at most its first accepted pairing.
							break;
						}
					}					
				}
		}
		else
			for (int i = 0; i < vector.size() && NR < Start.maxSentenceTrees_Comb; i++) 
			{
				// Without a spanning relation, each ClauseRelation is tried as root while NR stays
				// below the cap, which is checked once per pass.
				st = new Vector<ClauseRelation>();
				dr = new Vector<ClauseRelation>();
				for (int stanga = 0; i != 0 && stanga < i; stanga++) {
					st.add(vector.elementAt(stanga));
				}
				for (int dreapta = i + 1; dreapta < vector.size(); dreapta++) {
					dr.add(vector.elementAt(dreapta));
				}
				ArrayList<Node> left = new ArrayList<Node>();
				ArrayList<Node> right = new ArrayList<Node>();
				
				for (Node l : recursiveLeft(st, vector.elementAt(i),ordered))
					left.add(l);
				for (Node ll : recursiveRight(dr, vector.elementAt(i),ordered))
					right.add(ll);
				for (Node l : left)
					for (Node r2 : right) {
						root = new Node();
						root.setLeft(l);
						root.setRight(r2);
						root.setType(vector.elementAt(i).getRelation());
						root.setKind(Node.RELATION);	
						
						// With no ordered relations, each combined tree is kept unfiltered.
						if(ordered.size()!=0)
						{
							localList = new ArrayList<Node>();
							boolean result = verifyEDTs(root, ordered);
							
							if (result) {
								Node newNode = new Node(root);
								newNode = new Node(newNode.clearMarkers(newNode));
								for(Relation rel:ordered)
									newNode.setRelation(rel);
								
								newNode.setEDTrelationList(ordered);
								
								localList.add(newNode);
							}
							if (localList.size() != 0) {
																
								for (Node rn : localList)
									EDTs.add(rn);
								
								break;
							}
						}
						else
							EDTs.add(root);
					}
			}

		// Counts the whole of EDTs, including trees kept from earlier calls on this instance.
		NR+=EDTs.size();
		return EDTs;
	}

	/**
	 * Forms the cartesian product of the lists in input from index i on, one Relation from each,
	 * listed from the last list back to the first. Example: [[a,b],[c]] gives [c,a] and [c,b]. An
	 * empty inner list gives no results, and i equal to input.size() gives one empty list.
	 */
	public ArrayList<ArrayList<Relation>> recRel(ArrayList<ArrayList<Relation>> input, int i) {
		if (i == input.size()) {
			ArrayList<ArrayList<Relation>> result = new ArrayList<ArrayList<Relation>>();
			result.add(new ArrayList<Relation>());
			return result;
		}
		ArrayList<ArrayList<Relation>> result = new ArrayList<ArrayList<Relation>>();
		ArrayList<ArrayList<Relation>> recursive = recRel(input, i + 1);
		for (int j = 0; j < input.get(i).size(); j++)
			for (int k = 0; k < recursive.size(); k++) {
				ArrayList<Relation> newList = new ArrayList<Relation>();
				for (Relation integer : recursive.get(k))
					newList.add(integer);
				newList.add(input.get(i).get(j));
				result.add(newList);
			}

		return result;
	}
	
	/**
	 * Returns true only if canBeSet accepts every relation, and true for an empty list. All
	 * relations are checked without stopping early.
	 */
	public boolean verifyEDTs(Node edt, ArrayList<Relation> rel)
	{
		boolean setRel = true;

		for (Relation r : rel) {
			if (!edt.canBeSet(edt, r))
				setRel = false;
		}
		if (setRel)
			return true;
		else
			return false;
	}
	

	/**
	 * Returns every tree over the ClauseRelations left of parent t. An empty side is t's left
	 * clause, and one relation is a node over its two clauses. A longer side splits at the index
	 * from verify, or else at each index in turn, pairing all subtrees, so three relations give 5
	 * trees.
	 */
	public ArrayList<Node> recursiveLeft(Vector<ClauseRelation> lft, ClauseRelation t,ArrayList<Relation> ordered) {
		
		if (lft.size() == 0) {
			ArrayList<Node> ret = new ArrayList<Node>();
			Node stng = new Node(t.getSt());
			stng.setKind(Node.CLAUSE);
			ret.add(stng);
			return ret;
		}
		if (lft.size() == 1) {
			ArrayList<Node> ret = new ArrayList<Node>();

			Node stng = new Node(lft.elementAt(0).getSt());
			stng.setKind(Node.CLAUSE);
			Node drpt = new Node(lft.elementAt(0).getDr());
			drpt.setKind(Node.CLAUSE);
			
			Node n = new Node(lft.elementAt(0).getRelation(), stng, drpt);
			n.setKind(Node.RELATION);
			n.setType(lft.elementAt(0).getRelation());
			
			ret.add(n);
			return ret;
		}

		int verify = verify(lft,ordered);
		Vector<ClauseRelation> st = new Vector<ClauseRelation>();
		Vector<ClauseRelation> dr = new Vector<ClauseRelation>();
		ArrayList<Node> ret = new ArrayList<Node>();

		if (verify != -1) 
		{			
			int i = verify -1 ;
			st = new Vector<ClauseRelation>();
			dr = new Vector<ClauseRelation>();
			for (int stanga = 0; i != 0 && stanga < i; stanga++) {
				st.add(lft.elementAt(stanga));
			}
			for (int dreapta = i + 1; dreapta < lft.size(); dreapta++) {
				dr.add(lft.elementAt(dreapta));
			}
			ArrayList<Node> left = new ArrayList<Node>();
			ArrayList<Node> right = new ArrayList<Node>();
					
			for (Node l : recursiveLeft(st, lft.elementAt(i),ordered))
				left.add(l);
			for (Node ll : recursiveRight(dr, lft.elementAt(i),ordered))
				right.add(ll);
			for (Node l : left)
				for (Node r : right) {
					Node rootLocal = new Node();
					rootLocal.setLeft(l);
					rootLocal.setRight(r);
					rootLocal.setType(lft.elementAt(i).getRelation());
					rootLocal.setKind(Node.RELATION);					
					ret.add(rootLocal);
				}
		}
		else
		for (int i = 0; i < lft.size() && NR < Start.maxSentenceTrees_Comb; i++) {
			st = new Vector<ClauseRelation>();
			dr = new Vector<ClauseRelation>();
			for (int stanga = 0; i != 0 && stanga < i; stanga++) {
				st.add(lft.elementAt(stanga));
			}
			for (int dreapta = i + 1; dreapta < lft.size(); dreapta++) {
				dr.add(lft.elementAt(dreapta));
			}
			ArrayList<Node> left = new ArrayList<Node>();
			ArrayList<Node> right = new ArrayList<Node>();
					
			for (Node l : recursiveLeft(st, lft.elementAt(i),ordered))
				left.add(l);
			for (Node ll : recursiveRight(dr, lft.elementAt(i),ordered))
				right.add(ll);
			for (Node l : left)
				for (Node r : right) {
					Node rootLocal = new Node();
					rootLocal.setLeft(l);
					rootLocal.setRight(r);
					rootLocal.setType(lft.elementAt(i).getRelation());
					rootLocal.setKind(Node.RELATION);					
					ret.add(rootLocal);
				}
		}
		NR+=ret.size();
		return ret;
	}

	/**
	 * Mirror of recursiveLeft for relations right of t; an empty side is t's right clause.
	 */
	public ArrayList<Node> recursiveRight(Vector<ClauseRelation> rgt,ClauseRelation t,ArrayList<Relation> ordered) {
		
		if (rgt.size() == 0) {
			ArrayList<Node> ret = new ArrayList<Node>();
			Node drpt = new Node(t.getDr());
			drpt.setKind(Node.CLAUSE);
			ret.add(drpt);
			return ret;
		}
		if (rgt.size() == 1) {
			ArrayList<Node> ret = new ArrayList<Node>();

			Node stng = new Node(rgt.elementAt(0).getSt());
			stng.setKind(Node.CLAUSE);
			Node drpt = new Node(rgt.elementAt(0).getDr());
			drpt.setKind(Node.CLAUSE);
			Node n = new Node(rgt.elementAt(0).getRelation(), stng, drpt);
			n.setKind(Node.RELATION);
			n.setType(rgt.elementAt(0).getRelation());
			ret.add(n);
			
			return ret;
		}

		int verify = verify(rgt,ordered);
		Vector<ClauseRelation> st = new Vector<ClauseRelation>();
		Vector<ClauseRelation> dr = new Vector<ClauseRelation>();
		ArrayList<Node> ret = new ArrayList<Node>();

		if (verify != -1) 
		{	
			int i = verify -1 ;
			st = new Vector<ClauseRelation>();
			dr = new Vector<ClauseRelation>();
			for (int stanga = 0; i != 0 && stanga < i; stanga++) {
				st.add(rgt.elementAt(stanga));
			}
			for (int dreapta = i + 1; dreapta < rgt.size(); dreapta++) {
				dr.add(rgt.elementAt(dreapta));
			}
			ArrayList<Node> left = new ArrayList<Node>();
			ArrayList<Node> right = new ArrayList<Node>();
					
			for (Node l : recursiveLeft(st, rgt.elementAt(i),ordered))
				left.add(l);
			for (Node ll : recursiveRight(dr, rgt.elementAt(i),ordered))
				right.add(ll);
			for (Node l : left)
				for (Node r : right) {
					Node rootLocal = new Node();
					rootLocal.setLeft(l);
					rootLocal.setRight(r);
					rootLocal.setType(rgt.elementAt(i).getRelation());
					rootLocal.setKind(Node.RELATION);					
					ret.add(rootLocal);
				}
		}
		else
		for (int i = 0; i < rgt.size() && NR < Start.maxSentenceTrees_Comb; i++) {
			st = new Vector<ClauseRelation>();
			dr = new Vector<ClauseRelation>();
			for (int stanga = 0; i != 0 && stanga < i; stanga++) {
				st.add(rgt.elementAt(stanga));
			}
			for (int dreapta = i + 1; dreapta < rgt.size(); dreapta++) {
				dr.add(rgt.elementAt(dreapta));
			}
			ArrayList<Node> left = new ArrayList<Node>();
			ArrayList<Node> right = new ArrayList<Node>();
					
			for (Node l : recursiveLeft(st, rgt.elementAt(i),ordered))
				left.add(l);
			for (Node ll : recursiveRight(dr, rgt.elementAt(i),ordered))
				right.add(ll);
			for (Node l : left)
				for (Node r : right) {
					Node rootLocal = new Node();
					rootLocal.setLeft(l);
					rootLocal.setRight(r);
					rootLocal.setType(rgt.elementAt(i).getRelation());
					rootLocal.setKind(Node.RELATION);
										
					ret.add(rootLocal);
				}
		}
		
		NR+=ret.size();
		return ret;
	}
	
	
	/**
	 * Returns the left size of the last relation whose left and right ids number as many as ids,
	 * or -1. Only counts are compared, not the ids themselves.
	 */
	public int verifyRoot(ArrayList<String> ids, ArrayList<Relation> type) 
	{
		int ret = -1;
		
		for (Relation rel : type)
		{
			ArrayList<String> relList = new ArrayList<String>();
			
			for(String id: rel.getLeftID())
				relList.add(id);
				
			for(String id:rel.getRightID())
				relList.add(id);
			
			if(relList.size() == ids.size())
			{
				ret = rel.getLeftID().size();
			}														
		}
		return ret;
	}


	/**
	 * Collects distinct clause ids in first-seen order and returns the left size of the last
	 * relation whose left-then-right ids match them, ignoring case, or -1. Example:
	 * (c1,c2),(c2,c3),(c3,c4) give c1..c4, and c1,c2|c3,c4 returns 2, making element 1 the split.
	 */
	public int verify(Vector<ClauseRelation> clauseRelation, ArrayList<Relation> type) {
		
		int ret = -1;
		
		ArrayList<String> orderedIds = new ArrayList<String>();
		
		for(ClauseRelation cl:clauseRelation)
		{
			if(!orderedIds.contains(cl.getSt()))
				orderedIds.add(cl.getSt());
			if(!orderedIds.contains(cl.getDr()))
				orderedIds.add(cl.getDr());
		}
		
		for (Relation rel : type)
		{
			ArrayList<String> relList = new ArrayList<String>();
			
			for(String id: rel.getLeftID())
				relList.add(id);
				
			for(String id:rel.getRightID())
				relList.add(id);
			
			if(relList.size() == orderedIds.size())
			{
				boolean eq = true;
				for(int i=0;i<relList.size() && eq;i++)
				{
					if(!relList.get(i).equalsIgnoreCase(orderedIds.get(i)))
						eq = false;
				}
				if(eq)
					ret = rel.getLeftID().size();
			}														
		}
		return ret;
	}
	

}
