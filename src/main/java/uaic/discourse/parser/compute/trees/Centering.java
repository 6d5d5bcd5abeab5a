package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;
import java.util.HashMap;

import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.NP;
import uaic.discourse.parser.initialisation.ParagraphList;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.start.Start;

public class Centering {
	//se declara tipul
	public static double CONTINUATION = 1;
	/**
	 * Transition scores run from CONTINUATION (best) down to ABRUPT.
	 */
	public static double RETAINING = 0.75;
	public static double SMOOTH = 0.5;
	public static double ABRUPT = 0.25;
	/**
	 * Static cache of pair scores keyed "idC1 idC2", shared by every instance.
	 */
	public static HashMap<String,Double> centeringHash = new HashMap<String,Double>();
	


	/**
	 * Averages the pair scores of the frontier veins, skipping the first prefix vein. For example,
	 * scores 1 and 0.5 give 0.75.
	 */
	public float calculateCenteringScore(Node v){
		
		//lista tuturor Veins
		ArrayList<Vein> orderedVeinsList = v.getOrderedFrontierVein(v);
		//lista tuturor Veins.prefix()
		ArrayList<Vein> orderedPrefixVeinsList = new ArrayList<Vein>();
		
		for(Vein vein:orderedVeinsList){
			if(vein.getId()!=null){
				orderedPrefixVeinsList.add(vein.prefixVein());
			}
		}
		
		int i=0, nr=0;
		double centeringScore = 0;
		//pentru fiecare veina
		for(Vein prefix : orderedPrefixVeinsList){
			
			//prima veina nu are 2 clauze - nu tinem cont
			if(i==0){
				i++;
				continue;
			}
			//idCreaza-se noile variabile pentru aceasta veina
			
			nr++;
			
			//variabile pentru fiecare clause
			Clause c1 = new Clause();
			Clause c2 = new Clause();
			
			// Each prefix vein is scored on its last two clause ids, so it must hold at least two.
			String idC1 = prefix.getVein().get(prefix.getVein().size()-2);
			String idC2 = prefix.getVein().get(prefix.getVein().size()-1);
			
			double thisScore=0;
			
			if(centeringHash.get(idC1+" "+idC2)==null){
				boolean bc1=false, bc2 = false;
				
				//parcurgem clausele pentru a afla din perechea cine e c1 si cine c2
				for(Sentence ss:ParagraphList.sentences){
					
					for(Clause c:ss.getClauses()){
					
						//daca este clause1
						if(c.getId().equalsIgnoreCase(idC1)){
							c1 = new Clause(c);
							bc1 = true;
						
						}else if(c.getId().equalsIgnoreCase(idC2)){
							c2 =new Clause(c);
							bc2 = true;
						}
					}
					
					// Stops scanning once both clauses are found. A clause that is not found stays
					// default-constructed.
					if(bc1&&bc2){
						break;
					}
				}
				
				thisScore = getCenteringScore(c1, c2);
				centeringHash.put(c1.getId()+" "+c2.getId(), thisScore);
				
			}else{
				// Counts cache hits.
				Start.nrCT++;
				thisScore = centeringHash.get(idC1+" "+idC2);
			}
			
			centeringScore+=thisScore;
			
		}
		
		// A zero sum returns early, which also avoids dividing by nr when nr is 0.
		if(centeringScore==0)
			return 0;
	
		return (float)centeringScore/nr;
			
	}
	
	/**
	 * Scores consecutive clause pairs along the node's own vein, searching allsentences.
	 */
	public float calculateCenteringScoreRoot(Node v){
		
		//lista tuturor Veins
		ArrayList<Vein> orderedVeinsList = v.getOrderedFrontierVein(v);
		//lista tuturor Veins.prefix()
		ArrayList<Vein> orderedPrefixVeinsList = new ArrayList<Vein>();
		
		for(Vein vein:orderedVeinsList){
			if(vein.getId()!=null){
				orderedPrefixVeinsList.add(vein.prefixVein());
			}
		}
		
		int i=0, nr=0;
		double centeringScore = 0;
		
		ArrayList<String> vein = v.getVein();
		
		// A single-clause vein has no pair to score.
		if(vein.size()==1)
			return 0;
		
		for (i = 0; i < vein.size(); i++){
			if(i!=0){
						
				nr++;
				
				//variabile pentru fiecare clause
				Clause c1 = new Clause();
				Clause c2 = new Clause();
				
				String idC1 = vein.get(i-1);
				String idC2 = vein.get(i);
				
				double thisScore=0;
				if(centeringHash.get(idC1+" "+idC2)==null){
					boolean bc1=false, bc2 = false;
					
					//parcurgem clausele pentru a afla din perechea cine e c1 si cine c2
					for(Sentence ss:ParagraphList.allsentences){
						
						for(Clause c:ss.getClauses()){
						
							//daca este clause1
							if(c.getId().equalsIgnoreCase(idC1)){
								c1 = new Clause(c);
								bc1 = true;
							
							}else if(c.getId().equalsIgnoreCase(idC2)){
								c2 =new Clause(c);
								bc2 = true;
							}
						}
						
						if(bc1&&bc2){
							break;
						}
					}
					
					thisScore = getCenteringScore(c1, c2);
				}else{
					Start.nrCT++;
					thisScore = centeringHash.get(idC1+" "+idC2);
				}
				
				
				centeringScore+=thisScore;
				
			}
		}
		
		
		
		if(centeringScore==0)
			return 0;
	
		return (float)centeringScore/nr;
			
	}

	private double getCenteringScore(Clause c1, Clause c2) {

		//lista cu toate np-urile
		ArrayList<NP> Cf1=new ArrayList<NP>();
		NP Cb1=new NP();
		
		ArrayList<NP> Cf2=new ArrayList<NP>();
		NP Cp2 = new NP(),Cb2=new NP();
		
		double score = 0;
		
		Cf1 = c1.getNPs();
		
		Cf2 = c2.getNPs();
		
		// A clause without NPs scores 0.
		if(Cf1.size()==0||Cf2.size()==0)
			return 0;
		
		// The preferred center Cp2 is c2's first NP, and Cb1 is taken as c1's first NP.
		Cb1 = new NP(Cf1.get(0));
		
		Cp2=new NP(Cf2.get(0));
		
		//pentru fiecare NP
		boolean find=false;
		// Cb2 is the c2 match of the first, highest-ranked c1 NP that has one.
		for(NP np1:Cf1){
			
			//se cauta ref inc2 (prima potrivire)
			for(NP np2:Cf2){
		
				if(np1.getRef().equalsIgnoreCase(np2.getRef())){
					
					Cb2 = new NP(np2);
					find=true;
					break;
				}
				
			}
			if(find)
				break;
		}
		
		// No shared reference scores 0, below ABRUPT.
		if(!find){
			return 0;
		}
		
		//se stabileste tipul regulii cu care se calculeaza scorul
		//continuation/retaining/smooth shift/abrupt shift

		//daca backward center si cf sunt acelasi comspin c1 in c2
		if(Cb2.getRef().equalsIgnoreCase(Cb1.getRef())){
			//si backward center este si preferred center
			if(Cb2.equals(Cp2))
				score=CONTINUATION;
			else
				score=RETAINING;
		}else{
			//daca nu, atunci backward center este si preferred center
			if(Cb2.equals(Cp2))
				score=SMOOTH;
			else
				score=ABRUPT;
		}
		
		
		return score;
	
	}

}
