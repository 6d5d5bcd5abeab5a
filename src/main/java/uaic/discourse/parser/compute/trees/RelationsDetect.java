/*
 * Turns a discourse marker found in clause c into candidate relation sets over the clauses of its
 * sentence. findRelations reads the marker's nuclearity patterns through getRelations and uses the
 * marker's position to choose the clauses on each side. It then gathers Relation objects, widened
 * by combinations, subRelationsRight and subRelationsLeft, into RelationsList instances. Every
 * list takes its ID from the shared static counter CreateSentenceTreesCombinatorics.id, and the
 * marker's nucleus is overwritten as a side effect.
 */
package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;

import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.Sentence;

public class RelationsDetect {
	
	/**
	 * Adds at most one RelationsList per pattern. An unknown marker, an unhandled pattern or a
	 * position other than start or end adds nothing. Ids keep the order of s.getClauses().
	 */
	public ArrayList<RelationsList> findRelations(Marker m,Sentence s,Clause c)
	{
		ArrayList<RelationsList> arr = new ArrayList<RelationsList>();
		for(String rel: getRelations(m))
		{
			///_NN;		_NS;		_SN
			if(rel.equalsIgnoreCase("_NN") || rel.equalsIgnoreCase("_NS") || rel.equalsIgnoreCase("_SN"))
			{
				ArrayList<String> ids = new ArrayList<String>();
				
				// Leading-underscore patterns span clauses after the marker: a start marker
				// includes its own clause, while an end marker begins at the next one. Example:
				// clauses 1..4 with an end marker in clause 2 give 3 and 4.
				if(m.getPosition().equalsIgnoreCase("start"))
				{
					for(Clause clause:s.getClauses())
					{
						if(clause.getNr()>=c.getNr())
							ids.add(clause.getId());
					}
				}else if(m.getPosition().equalsIgnoreCase("end"))
				{
					for(Clause clause:s.getClauses())
					{
						if(clause.getNr()>c.getNr())
							ids.add(clause.getId());
					}
				}
				// At least two ids are needed so that combinations can split them into non-empty
				// left and right parts.
				if(ids.size()>1)
				{
					// The marker is tagged _NN whichever of the three patterns matched, and the
					// relation type drops the underscore, e.g. _NS becomes N_S.
					m.setNuc("_NN");	
					String relation="";
					if(rel.equalsIgnoreCase("_NN"))
						relation="N_N";
					else if(rel.equalsIgnoreCase("_NS"))
						relation="N_S";
					else if(rel.equalsIgnoreCase("_SN"))
						relation="S_N";
					arr.add(combinations(ids,rel,relation,m));
				}
				
			} ///N_N;		N_S;	  S_N
			else if (rel.equalsIgnoreCase("N_N") || rel.equalsIgnoreCase("N_S") || rel.equalsIgnoreCase("S_N"))
			{
				ArrayList<String> idsLeft = new ArrayList<String>();
				ArrayList<String> idsRight = new ArrayList<String>();
				
				// The marker clause sits at the split: a start marker opens the right side and an
				// end marker closes the left side. Example: clauses 1..4 with a start marker in
				// clause 3 give left 1,2 and right 3,4.
				if(m.getPosition().equalsIgnoreCase("start"))
				{
					for(Clause clause:s.getClauses())
					{
						if(clause.getNr()<c.getNr())
							idsLeft.add(clause.getId());
					}
					for(Clause clause:s.getClauses())
					{
						if(clause.getNr()>=c.getNr())
							idsRight.add(clause.getId());
					}
				}else if(m.getPosition().equalsIgnoreCase("end"))
				{
					for(Clause clause:s.getClauses())
					{
						if(clause.getNr()<=c.getNr())
							idsLeft.add(clause.getId());
					}
					for(Clause clause:s.getClauses())
					{
						if(clause.getNr()>c.getNr())
							idsRight.add(clause.getId());
					}
				}
				
				if(idsLeft.size()>0 && idsRight.size() >0)
				{
					m.setNuc("N_N");
					RelationsList newRelList = new RelationsList();
					newRelList.setID(CreateSentenceTreesCombinatorics.id++);
					Relation newRel = new Relation();
					newRel.setMarker(m);
					newRel.setType(rel);
					newRel.setLeftID(idsLeft);
					newRel.setRightID(idsRight);
					
					newRelList.addRelation(newRel);
					// Adds each right prefix, each of those with its left suffixes, then the left
					// suffixes against the full right side. That is L*R relations in all, one per
					// pairing of a left suffix with a right prefix; 2 and 2 clauses give 4.
					ArrayList<Relation> right = subRelationsRight(newRel);
					if(right.size()>0)
						for(Relation relr:right)
						{
							newRelList.addRelation(relr);
							ArrayList<Relation> left = subRelationsLeft(relr);
							
							if(left.size()>0)
								for(Relation rell:left)
									newRelList.addRelation(rell);
						}
					ArrayList<Relation> left = subRelationsLeft(newRel);
					
					if(left.size()>0)
						for(Relation rell:left)
							newRelList.addRelation(rell);					
					arr.add(newRelList);
				}					
				
			}///NN_;		NS_;	    SN_
			else if (rel.equalsIgnoreCase("NN_") || rel.equalsIgnoreCase("NS_") || rel.equalsIgnoreCase("SN_"))
			{
				ArrayList<String> ids = new ArrayList<String>();
				
				// Trailing-underscore patterns span clauses before the marker, and an end marker
				// includes its own clause.
				if(m.getPosition().equalsIgnoreCase("start"))
				{
					for(Clause clause:s.getClauses())
					{
						if(clause.getNr()<c.getNr())
							ids.add(clause.getId());
					}
				}else if(m.getPosition().equalsIgnoreCase("end"))
				{
					for(Clause clause:s.getClauses())
					{
						if(clause.getNr()<=c.getNr())
							ids.add(clause.getId());
					}
				}
				
				if(ids.size()>1)
				{
					m.setNuc("NN_");	
					String relation="";
					if(rel.equalsIgnoreCase("NN_"))
						relation="N_N";
					else if(rel.equalsIgnoreCase("NS_"))
						relation="N_S";
					else if(rel.equalsIgnoreCase("SN_"))
						relation="S_N";
					arr.add(combinations(ids,rel,relation,m));
				}
			}
			
		}
		
		return arr;
	}
	
	/**
	 * Makes one relation per split point, so ids a,b,c give a|b,c and a,b|c. Trailing-underscore
	 * types add shorter left sides and leading-underscore types add shorter right sides. Fewer
	 * than two ids give no relations, but an ID is still consumed.
	 */
	public RelationsList combinations(ArrayList<String> clauseID, String type,String typeToSet,Marker m)
	{
		RelationsList relList = new RelationsList();
		relList.setID(CreateSentenceTreesCombinatorics.id++);
		for(int poz=1;poz<clauseID.size();poz++)
		{
			Relation r = new Relation();
			r.setType(typeToSet);
			r.setMarker(m);
			
			for(int left = 0; left< poz ; left++)
			{
				r.addLeft(clauseID.get(left));
			}
			
			for(int right= poz; right <clauseID.size();right++)
			{
				r.addRight(clauseID.get(right));
			}
			
			relList.addRelation(r);
			
			if(type.endsWith("_"))
			{
				ArrayList<Relation> left = subRelationsLeft(r);
				if(left.size()>0)
					for(Relation rel:left)
						relList.addRelation(rel);
			}
			else if(type.startsWith("_"))
			{
				ArrayList<Relation> right = subRelationsRight(r);
				if(right.size()>0)
					for(Relation rel:right)
						relList.addRelation(rel);
			}
		}
		
		return relList;
		
	}
	
	/**
	 * Returns prefixes of r's right side from length size-1 down to 1, each with r's left side, so
	 * the clause next to the split stays in. Right b,c,d gives b,c then b; a single right clause
	 * gives nothing.
	 */
	public ArrayList<Relation> subRelationsRight(Relation r)
	{
		ArrayList<Relation> rightList = new ArrayList<Relation>();
		ArrayList<String> left = new ArrayList<String>();
		for(String id:r.getLeftID())
		{
			left.add(id);
		}
		
		
		for(int i = r.getRightID().size()-1 ; i >= 1;i-- )
		{
			Relation newRel = new Relation();
			newRel.setMarker(r.getMarker());
			newRel.setLeftID(left);
			newRel.setType(r.getType());
			
			for(int l = 0; l < i ; l++)
				newRel.addRight(r.getRightID().get(l));
			
			rightList.add(newRel);
		}
		
		return rightList;
	}
	
	/**
	 * Returns suffixes of r's left side, dropping clauses from the front, each with r's right
	 * side. Left a,b,c gives b,c then c.
	 */
	public ArrayList<Relation> subRelationsLeft(Relation r)
	{
		ArrayList<Relation> leftList = new ArrayList<Relation>();
		ArrayList<String> right = new ArrayList<String>();
		for(String id:r.getRightID())
		{
			right.add(id);
		}
		
		
		for(int i = 1 ; i < r.getLeftID().size();i++ )
		{
			
			Relation newRel = new Relation();
			newRel.setMarker(r.getMarker());
			newRel.setRightID(right);
			newRel.setType(r.getType());
			
			for(int l = i; l < r.getLeftID().size() ; l++)
				newRel.addLeft(r.getLeftID().get(l));
			
			leftList.add(newRel);
		}
		
		return leftList;
	}
	
	/**
	 * Returns the nucleus patterns of the last known marker whose text matches, or an empty list
	 * when none matches.
	 */
	public ArrayList<String> getRelations(Marker marker)
	{
		ArrayList<String> t = new ArrayList<String>();
		for(Marker m:MarkersList.allMarkersInt)
		{
			if(marker.equalsText(m))
			{
				t = m.getNucs();
			}
		}
		return t;
	}

}
