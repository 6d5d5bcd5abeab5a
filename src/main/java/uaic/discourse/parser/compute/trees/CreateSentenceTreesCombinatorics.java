/*
 * Builds candidate discourse trees for one sentence. It finds discourse markers in the clauses,
 * turns them into relation sets, and expands every adjacent clause pair into its possible relation
 * labels. createSentenceTrees drives the flow: posibleRelations fills relCombList, filterMarkers
 * and recRel shape the marker relations, and computeArrayListClauseRelation with
 * totalArrRelPosibleRelations and rec yields per-pair label sequences. SentenceEDT then builds the
 * trees and eval keeps the best. The static counters id, max and SentenceEDT.NR are shared across
 * instances, so createSentenceTrees resets them before each sentence.
 */
package uaic.discourse.parser.compute.trees;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;

import uaic.discourse.parser.comparator.ComparatorRightEDT;
import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.initialisation.Word;
import uaic.discourse.parser.start.Start;

public class CreateSentenceTreesCombinatorics 
{
	/**
	 * Replaced at the start of each sentence so trees from a previous sentence are not carried
	 * over.
	 */
	private ArrayList<Node> posibleEDTs = new ArrayList<Node>();	//Lista care contine rezultatul (lista de EDT-uri)
	/**
	 * Scratch holder for the relation lists of the subset being expanded; it is cleared before
	 * each subset.
	 */
	private ArrayList<ArrayList<Relation>> relationsList = new ArrayList<ArrayList<Relation>>();
	/**
	 * Collects the relation lists found by posibleRelations; it is recreated in
	 * createSentenceTrees so markers from earlier sentences are dropped.
	 */
	private RelationsCombinations relCombList = new RelationsCombinations();
	
	static int id = 0;
	
	/**
	 * The number of unmarked adjacent clause pairs per pass that still get all three default
	 * labels; from the fourth such pair on, only N_S is offered, which bounds the product.
	 */
	static int maxUnknow = 3;
	/**
	 * The count of unmarked pairs met in the current pass over a sentence's pairs;
	 * computeArrayListClauseRelation resets it.
	 */
	static int max = 0;


	
	public ArrayList<Node> createSentenceTrees(Sentence s, int maximEDTs, boolean decision)
	{
		this.id = 0;
		SentenceEDT.NR = 0;
		relCombList = new RelationsCombinations();
		if (s.getClauseNr() <= 1) 	//daca are doar o clauza, se va returna nodul terminal(clauza/componenta)
		{
			System.out.println("S ID - " + s.getID());
			System.out.println(s.getClauses().get(0).getId() + ": 0");
			posibleEDTs = new ArrayList<Node>();
			Node one = new Node(s.getClauses().get(0).getId());
			one.setKind(Node.CLAUSE);
			one.setScoreEDT(100);
			posibleEDTs.add(one);
			return posibleEDTs;
		}
		else
		{
			// With more than 20 clauses, markers are still scanned but the combinatorial expansion
			// below is skipped, and only a single clause node is returned.
			if (s.getClauseNr() > 20)
			{
				posibleEDTs = new ArrayList<Node>();
				
				ArrayList<Clause> c = s.getClauses();		//lista de clauze din fraza curenta
				
				System.out.println("combinatorics: S-" + s.getID());
				for (Clause clause : c) 
				{
					System.out.println(clause.getId() + ": " + clause.getNr());
					posibleRelations (clause, s, decision);		//se cauta markerii discursivi si se creeaza lista de relatii din fiecare propozitie
				}
				Node one = new Node(s.getClauses().get(0).getId());
				one.setKind(Node.CLAUSE);
				one.setScoreEDT(100);
				posibleEDTs.add(one);
				return posibleEDTs;
			}
			posibleEDTs = new ArrayList<Node>();
			
			ArrayList<Clause> c = s.getClauses();		//lista de clauze din fraza curenta
			
			System.out.println("combinatorics: S-" + s.getID());
			for (Clause clause : c) 
			{
				System.out.println(clause.getId() + ": " + clause.getNr());
				posibleRelations (clause, s, decision);		//se cauta markerii discursivi si se creeaza lista de relatii din fiecare propozitie
			}
			
			ArrayList<ArrayList<RelationsList>> relationsCombinationsList = relCombList.getRelationsListComb();
			
			relationsList.clear();
			
			boolean _break = false;
			
			int iteration = 0;
			int ordered = 0;
			
			// When the first combination holds no marker relations, an empty relation list is
			// passed, so every pair falls back to the default labels in
			// totalArrRelPosibleRelations.
			if (relationsCombinationsList.get(0).size() == 0)
			{
				ArrayList<Relation> arrRel = new ArrayList<Relation>();
				ArrayList<ArrayList<ClauseRelation>> tot = computeArrayListClauseRelation (arrRel, s);
				
				for (ArrayList<ClauseRelation> lst : tot)
				{
					if (SentenceEDT.NR >= Start.maxSentenceTrees_Comb) break;
			
					ArrayList<ClauseRelation> inverse = new ArrayList<ClauseRelation> ();
					// rec builds each sequence with the last clause pair first, so it is reversed
					// here to restore left-to-right order before createTree.
					for (int i=lst.size()-1; i>=0; i--)
						inverse.add(lst.get(i));
					
					SentenceEDT sentenceEDT =  new SentenceEDT();
					ArrayList<Node> localEDT = sentenceEDT.createTree(inverse, arrRel, s);
						
			        for (Node ed : localEDT)
					     posibleEDTs.add(ed);
				}
			}
			else
			{
				// Each pass drops one more relation list from every combination: iteration 0 uses
				// all n lists, iteration 1 every subset of size n-1, and so on, until some subset
				// yields at least one ordered relation list.
				do
				{
					for (ArrayList<RelationsList> relList : relationsCombinationsList)
					{
						
						relList = filterMarkers(relList);
						
						relationsList.clear();
						
						ArrayList<RelationsList> relListPartial = new ArrayList<RelationsList>();
						ArrayList<ArrayList<Relation>> partialRel = new ArrayList<ArrayList<Relation>>();
						
						// For example, 4 filtered lists at iteration 1 give C(4,3) = 4 subsets,
						// each missing one list.
						CombinationGenerator x = new CombinationGenerator (relList.size(), relList.size()-iteration);	
						ArrayList<ArrayList<RelationsList>> partial =  new ArrayList<ArrayList<RelationsList>>();
						
						while (x.hasMore()) 
						{
							relListPartial = new ArrayList<RelationsList>();
							int[] indices = x.getNext();
							
							for (int i = 0; i < indices.length; i++) 
							{
								relListPartial.add(relList.get(indices[i]));
							}
							partial.add(relListPartial);
						}
						
						for (ArrayList<RelationsList> combinationRel : partial) // se parcurg combinarile simple
						{
							relationsList.clear();		//se sterge lista cu listele de relatii din iteratia anterioara
							for (RelationsList rlc : combinationRel)
							{
								relationsList.add(rlc.getRelationsList());
							}
							
							// recRel picks one relation from each list in the subset and keeps
							// only the picks that verifyRelationList accepts; their count feeds
							// ordered, which ends the do-while.
							ArrayList<ArrayList<Relation>> orderedList = recRel(relationsList, 0);
							
							ordered += orderedList.size();						
							Relation relation = new Relation();
							
							for (ArrayList<Relation> myArray : orderedList)
							{
								if (relation.verifyRelationList(myArray))
									partialRel.add(myArray);
							}
							
							_break = false;
							
							for (ArrayList<Relation> arrRel : partialRel)
							{
								if (_break == true)
									 break;
								
								ArrayList<ArrayList<ClauseRelation>> tot = computeArrayListClauseRelation (arrRel, s);
								
								for (ArrayList<ClauseRelation> lst : tot)
								{
									
									// SentenceEDT.NR counts the trees built for the whole
									// sentence; reaching the cap sets _break so the loop over
									// relation sets stops as well.
									if (SentenceEDT.NR >= Start.maxSentenceTrees_Comb) 
									{
										_break = true;
										break;
									}
									
							
									ArrayList<ClauseRelation> inverse = new ArrayList<ClauseRelation> ();
									for (int i=lst.size()-1; i>=0; i--)
										inverse.add(lst.get(i));
									
									SentenceEDT sentenceEDT =  new SentenceEDT();
									ArrayList<Node> localEDT = sentenceEDT.createTree(inverse, arrRel, s);
										
							        for (Node ed : localEDT)
									     posibleEDTs.add(ed);
								}
							}					
							if (posibleEDTs.size() >= Start.maxSentenceTrees_Comb)
							{
								break;
							}
						}		
						
						if (posibleEDTs.size() >= Start.maxSentenceTrees_Comb)
							break;
					}	
					iteration++;
				}
				while (ordered == 0);
			}
			
			// eval sorts the collected trees and keeps at most maximEDTs of them.
			return eval(posibleEDTs, maximEDTs);
		}		
	}

	
	/**
	 * Walks adjacent clause pairs in sentence order (first/second, second/third, and so on),
	 * collects the candidate labels for each pair, then takes their product with rec. It resets
	 * the static max so the unmarked-pair limit is counted per call. Example: with two candidates
	 * for the first pair and three for the second, rec returns 2*3 = 6 sequences.
	 */
	public ArrayList<ArrayList<ClauseRelation>> computeArrayListClauseRelation (ArrayList<Relation> arrRel,
																				Sentence s)
	{
		ArrayList<ArrayList<ClauseRelation>> result = new ArrayList<ArrayList<ClauseRelation>> ();
		max = 0;
		
		ArrayList<Clause> c = s.getClauses();		//lista de clauze din fraza curenta
		boolean inPlus = false;
	    boolean p = false;
	       
	    String st = new String();
	    String dr = new String();
	       
		ArrayList<ArrayList<ClauseRelation>> a = new ArrayList<ArrayList<ClauseRelation>> ();
		for (Clause clause : c)
		{
			if (p==false)
			{
				st = clause.getId(); 
				p=true;
			}
			 else
			 {
				 dr = clause.getId();  
			     ArrayList<ClauseRelation> relationList = new ArrayList<ClauseRelation>();
			     ArrayList<ClauseRelation> search = totalArrRelPosibleRelations (st, dr, arrRel);
			     if (search.size() == 0)
			     {
			     	inPlus = true;
			     	break;
			     }
			        	for(ClauseRelation str : search)
			        	{
			        		ClauseRelation type = new ClauseRelation();
			        		type.setSt(st);
			        		type.setDr(dr);
			        		type.setRelation(str.getRelation());
			        		type.setScore(str.getScore());
			        		relationList.add(type);
			        	}
			        	a.add(relationList);
			           	
		           	   // The right clause becomes the next left clause, so consecutive pairs share
		           	   // a clause.
		           	   st = dr;
		              }
					               }
		ArrayList<ArrayList<ClauseRelation>> combinations = rec(a, 0);
		
		for (ArrayList<ClauseRelation> myArray : combinations)
		{				
			result.add(myArray);
		}
		
		if (inPlus)
		{
		  System.err.println("clear");
		  result.clear();
		}
		
		return result;
	}
	
	/**
	 * Returns every marker relation whose left span ends at st and whose right span starts at dr
	 * (ids compared ignoring case), each scored 100. If none match, the pair counts as unmarked.
	 * The first three unmarked pairs in a pass get S_N, N_S and N_N; later ones get only N_S.
	 * Example: five unmarked pairs give 3*3*3*1*1 = 27 sequences instead of 243.
	 */
	public ArrayList<ClauseRelation> totalArrRelPosibleRelations(String st, String dr, ArrayList<Relation> arrRel)
	{
		ArrayList<ClauseRelation> types = new ArrayList<ClauseRelation>();

		boolean find = false;
		for (Relation rel : arrRel)
		{
			if ((rel.getLastLeft().equalsIgnoreCase(st)) && (rel.getFirstRight().equalsIgnoreCase(dr)))
			{
				ClauseRelation relation = new ClauseRelation();
				relation.setRelation(rel.getType());
				relation.setScore(100);
				types.add(relation);
				find = true;
			}
		}
		
		if (find == false)
		{
			max++;
			ClauseRelation t1 = new ClauseRelation();
			ClauseRelation t2 = new ClauseRelation();
			ClauseRelation t3 = new ClauseRelation();
			
			t1.setRelation("S_N");
			t2.setRelation("N_S");
			t3.setRelation("N_N");
			
			t1.setScore(100);
			t2.setScore(100);
			t3.setScore(100);
			
			if(max>maxUnknow)
				types.add(t2);
			else
			{
				types.add(t1);
				types.add(t2);
				types.add(t3);
			}
		}
		return types;
	}
	
	
	
	/**
	 * Sorts the given list in place with ComparatorRightEDT, so the caller's list is reordered
	 * too, then copies the first max nodes. A max of 0 returns an empty list. A negative max never
	 * reaches 0, so every node is returned.
	 */
	public ArrayList<Node> eval(ArrayList<Node> PDTg, int max)					//se sorteaza lista dupa scor si se returneaza doar cele mai bune max pdtg
	{
		ArrayList<Node> myList = PDTg;
		Collections.sort(myList, new ComparatorRightEDT());
		ArrayList<Node> newPDTg = new ArrayList<Node>();
		
		for (Node n : myList)
		{
			if (max == 0) break;
			newPDTg.add(n);
			max--;
		}
		return newPDTg;
	}
		
	
	/**
	 * Returns true only if canBeSet accepts every relation; all relations are checked even after a
	 * failure, and an empty list yields true.
	 */
	public boolean verifyEDTs(Node edt, ArrayList<Relation> rel)		//verifica daca relatiile din rel pot fi aplicate pe arborele pdt
	{
		boolean setRel = true;
		for (Relation r : rel)
		{
			if (edt.canBeSet(edt, r) == false)
			{
				setRel = false;
			}
		}
		if (setRel == true) return true;
		else return false;	
	}
	
	/**
	 * Scans the clause lemmas for known markers, longest n-grams first, and hands each usable
	 * marker to RelationsDetect. Only the first start marker and the first end marker found in a
	 * clause are used, so longer markers win over shorter ones. When decision is set, the clause
	 * numbered 0 starts with startPosition true, so its start markers are ignored.
	 */
	public void posibleRelations (Clause cl, Sentence s, boolean decision)
	{
		boolean startPosition = false;
		boolean endPosition = false;

		if (cl.getNr() == 0)
			if (decision)
				startPosition = true;
		
		int size = cl.getWords().size();
		
		ArrayList<Word> words = cl.getWords();	
				
		// Lengths run from MarkersList.maxLength down to 1, and the inner loop covers every window
		// of that length; for example, size 5 and l = 2 give windows starting at i = 0 to 3.
		for (int l = MarkersList.maxLength; l > 0; l--)
			for (int i=0; i<size-l+1; i++)
			{
				Marker m = new Marker();
				int aux = i;
				for (int len = 0; len < l; len++)			//se construieste markerul
				{
					m.setTEXT(words.get(aux).getLEMMA());
					aux++;
				}
				if (isMarker(m))
				{	
					//se determina pozitia markerului in propozitie
					String position = "";
					// A marker is at the start when only punctuation precedes it, and at the end
					// when it reaches the clause end or only punctuation follows it. Anywhere
					// else, position stays empty and the marker is ignored.
					if (i!=0)
					{
						boolean y = true;
						for (int in=0; in<i; in++)
							if (CreateDiscourseTrees.punct.contains(words.get(in).getLEMMA()) == false)
							{
								y = false;
								break;
							}
						if (y)
							position = "start";
						else 
						{
							if (i+m.getMarkerLength() == size)
								position = "end";
							else 
							{
								boolean sfr = true;
								for (int sf = i+m.getMarkerLength(); sf < size; sf++)
									if (CreateDiscourseTrees.punct.contains(words.get(sf).getLEMMA()) == false)
									{
										sfr = false;
										break;
									}
								if (sfr)
									position = "end";
							}
						}
					}
					else position = "start";
						
					
					if (position.equalsIgnoreCase("") == false)
					{
						if (position.equalsIgnoreCase("start") && (startPosition == false))
						{
							m.setPosition(position);
							RelationsDetect findRel = new RelationsDetect ();
							ArrayList<RelationsList> ret = findRel.findRelations(m, s, cl);
														
							if (ret.size() > 0)
							{
								relCombList.addRelationsList(ret);
							}
							startPosition = true;
							
						}
						else
							if (position.equalsIgnoreCase("end") && (endPosition == false))
							{
								m.setPosition(position);
								RelationsDetect findRel = new RelationsDetect ();
								ArrayList<RelationsList> ret = findRel.findRelations(m, s, cl);
								
								if (ret.size() > 0)
								{
									relCombList.addRelationsList(ret);
								}
								endPosition = true;
							}
					}
				}
			}
	}
	
	
	/**
	 * Returns the three default labels, each scored 100, for any pair; the clause arguments do not
	 * affect the result.
	 */
	public ArrayList<ClauseRelation> totalPosibleRelations(Clause st, Clause dr)
	{
		ArrayList<ClauseRelation> types = new ArrayList<ClauseRelation>();
		ClauseRelation t1 = new ClauseRelation();
		ClauseRelation t2 = new ClauseRelation();
		ClauseRelation t3 = new ClauseRelation();
		
		t1.setRelation("S_N");
		t2.setRelation("N_S");
		t3.setRelation("N_N");
		
		t1.setScore(100);
		t2.setScore(100);
		t3.setScore(100);
		
		types.add(t1);
		types.add(t2);
		types.add(t3);
			
		return types;
	}
	
	/**
	 * Linear scan over MarkersList.allMarkersInt, comparing text with equalsText.
	 */
	public boolean isMarker(Marker marker)						//se verifica daca este marker
	{
		for (Marker m : MarkersList.allMarkersInt)
			if (marker.equalsText(m))
				return true;
		return false;
	}
	
	/**
	 * Cartesian product of the per-pair lists, built from the end. rec(i+1) is computed first and
	 * the choice for position i is appended last, so each result is in reverse position order.
	 * Example: [[a1,a2],[b1]] gives [b1,a1] and [b1,a2]. An empty input yields one empty list, and
	 * any empty inner list yields none.
	 */
	public ArrayList<ArrayList<ClauseRelation>> rec(ArrayList<ArrayList<ClauseRelation>> input, int i) 
	{
	
		if (i == input.size()) 
		{
			ArrayList<ArrayList<ClauseRelation>> result = new ArrayList<ArrayList<ClauseRelation>>();
			result.add(new ArrayList<ClauseRelation>());
			return result;  
			}

		ArrayList<ArrayList<ClauseRelation>> result = new ArrayList<ArrayList<ClauseRelation>>(); 		//int result până la momentul respectiv
		ArrayList<ArrayList<ClauseRelation>> recursive = rec(input, i + 1);	//rezultatul anterior

		for (int j = 0; j < input.get(i).size(); j++) 
		{ 
			for (int k = 0; k < recursive.size(); k++) 
			{
				ArrayList<ClauseRelation> newList = new ArrayList<ClauseRelation>();
				for (ClauseRelation integer : recursive.get(k))
					{
						newList.add(integer);
					}
				newList.add(input.get(i).get(j));
				result.add(newList);
			}
		}
		return result;
	}
	
	/**
	 * The same reversed product over relation lists, except each partial list is checked with
	 * verifyRelationList and dropped at once, so rejected combinations are never extended.
	 */
	public ArrayList<ArrayList<Relation>> recRel(final ArrayList<ArrayList<Relation>> input, int i)
	{
		if (i == input.size()) 
		{
			ArrayList<ArrayList<Relation>> result = new ArrayList<ArrayList<Relation>>();
			result.add(new ArrayList<Relation>());
			return result;  // empty set
			}

		ArrayList<ArrayList<Relation>> result = new ArrayList<ArrayList<Relation>>(); 		//int result până la momentul respectiv
		ArrayList<ArrayList<Relation>> recursive = recRel(input, i + 1);	//rezultatul anterior
		
		Relation relation = new Relation();

		for (int j = 0; j < input.get(i).size(); j++) 
		{ 
			for (int k = 0; k < recursive.size(); k++) 
			{
				ArrayList<Relation> newList = new ArrayList<Relation>();
				for (Relation rel : recursive.get(k))
				{
					newList.add(rel);
				}
				
				newList.add(input.get(i).get(j));
				if (relation.verifyRelationList(newList) == true)
					result.add(newList);
			}
		}
		return result;
	}
	
	/**
	 * Keeps a relation list only if no kept list's first relation has the same firstRight and
	 * lastLeft clause ids, and stops once 15 lists are kept. The local max shadows the static
	 * field. Every list must hold at least one relation, since get(0) is read.
	 */
	public ArrayList<RelationsList> filterMarkers(ArrayList<RelationsList> relList)
	{
		ArrayList<RelationsList> ret = new ArrayList<RelationsList>();
		
		int max = 15;
		for (RelationsList candidate : relList)
		{
			boolean exists = false;
			Relation rel1 = candidate.getRelationsList().get(0);
			for (RelationsList re : ret)
			{
				Relation rel2 = re.getRelationsList().get(0);
				
				if ((rel1.getFirstRight().equalsIgnoreCase(rel2.getFirstRight())) &&
					(rel1.getLastLeft().equalsIgnoreCase(rel2.getLastLeft())))
					exists = true;
			}
			if (exists == false)
			{
				max--;
				ret.add(candidate);
			}
			if (max <= 0) break;
		}
		return ret;
	}
	
	/**
	 * Multiplies 1..m as BigInteger values so large m cannot overflow; an m of 0 or below returns
	 * 1.
	 */
	public BigInteger factorial (int m) 
	{
		BigInteger sum = BigInteger.ONE;
		for (int i=1; i <= m; i++)  
		  sum = sum.multiply(BigInteger.valueOf(i));
		return sum; 
	}

}
