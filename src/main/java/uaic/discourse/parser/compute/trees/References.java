/*
 * Computes referential coherence scores for a tree's vein node from the coreference data in
 * ParagraphList and DEList. calculateReferencesScore walks the frontier in order, takes each
 * clause's prefix vein, and sums a per-clause score that weighs each NP by its type and by where
 * its antecedents lie relative to that vein. calculateReferencesScoreRoot instead sums, over the
 * clause ids in the root's vein, how many NPs begin a coreference chain. Both store results in
 * static maps.
 */
package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;
import java.util.HashMap;

import uaic.discourse.parser.UaicDiscourseParser;
import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.DEList;
import uaic.discourse.parser.initialisation.NP;
import uaic.discourse.parser.initialisation.ParagraphList;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.start.Start;

public class References {

	/**
	 * Relation levels: 1 when the last collected antecedent lies in the vein, 2 when any collected
	 * antecedent does, 3 otherwise.
	 */
	public final static int ONE = 1;
	public final static int TWO = 2;
	public final static int THREE = 3;
	
	/**
	 * Type codes; the literals 1, 2 and 3 that getReferencesScore compares with typeScore, as
	 * looked up in NP.typeHash, have these values.
	 */
	public final static int PRONOUN = 1;
	public final static int NOUN = 2;
	public final static int PROPERNOUN = 3;
	
	/**
	 * Static caches that live across instances and calls; Start.start clears them for each
	 * document. referencesHash is keyed by the prefix vein's id list and vReferencesHash by clause
	 * id. A cached value reflects ParagraphList and DEList as they were when it was first computed.
	 */
	public static HashMap<String, Float> referencesHash = new HashMap<String, Float>();
	public static HashMap<String, Float> vReferencesHash = new HashMap<String, Float>();
	
	public float calculateReferencesScore(Node v) {
		ArrayList<Vein> orderedVeinsList = v.getOrderedFrontierVein(v);
		ArrayList<Vein> orderedPrefixVeinsList = new ArrayList<Vein>();
		for(Vein vein: orderedVeinsList)
			orderedPrefixVeinsList.add(vein.prefixVein());
		int i = 0;
		float referencesScore = 0;
		// The first frontier clause contributes nothing, and prefixes with a null id are skipped.
		for(Vein prefix: orderedPrefixVeinsList){
			if(i == 0){
				i++;
				continue;
			}
			if (prefix.getId() != null){
				// The cache key is the string form of the prefix's id list, so prefixes with the
				// same clause ids share one score; Start.nrREF counts cache hits.
				String ref = prefix.getVein().toString();
				float thisScore = 0;
				if (referencesHash.get(ref) != null){
					Start.nrREF++;
					thisScore = referencesHash.get(ref);
				} else {
					thisScore = getReferencesScore(prefix);
					referencesHash.put(ref, thisScore);	
				}
				referencesScore += thisScore;
			}
		}
		return referencesScore;
	}
	
	public float calculateReferencesScoreRoot(Node v){
		float referencesScore = 0;
		
		// Each clause id in the root vein is scored once per occurrence, and the score is cached
		// by id.
		for(String s: v.getVein()){
			float thisScore = 0;
			if (vReferencesHash.get(s) != null){
				thisScore = vReferencesHash.get(s);
			} else {
				thisScore = getVReferencesScore(s);
				vReferencesHash.put(s, thisScore);
			}
			referencesScore += thisScore;
		}
		return referencesScore;
	}
	
	// counts the NPs of clause s that start a coreference chain of more than one element
	private float getVReferencesScore(String s) {
		float referencesScore = 0;
		float npScore = 0;
		boolean b = false;
// The scan stops after the first clause whose id matches s (ignoring case), and the result is 0 if
// none matches; getCorefChain must return a non-empty list for each NP, because element 0 is read.
centering: for (Sentence ss: ParagraphList.allsentences)
				for (Clause c: ss.getClauses()){
					if (c.getId().equalsIgnoreCase(s)){
						b = true;
						for(NP np : c.getNPs()){
							ArrayList<String> prefixStrCoref = DEList.getCorefChain(np.getID()); 
							if (np.getID().equalsIgnoreCase(prefixStrCoref.get(0))) 
								if(prefixStrCoref.size() > 1)
									npScore += 1;
						}	
					}
					else if (!b)	
						continue;
					if (b) break centering;
				}
		referencesScore = npScore;
		return referencesScore;
	}
	
	private float getReferencesScore(Vein v1){

		float referencesScore = 0;

		Clause c1 = new Clause();
		
		boolean bc1 = false;
		
centering: for (Sentence s: ParagraphList.allsentences) {
			for (Clause c: s.getClauses()){
				// c1 becomes a copy of the clause named by the vein's last id, the clause this
				// prefix vein ends at; if no clause matches, c1 stays a new empty Clause.
				if (c.getId().equalsIgnoreCase(v1.getVein().get(v1.getVein().size() - 1))){
					c1 = new Clause(c);
					bc1 = true;
				}
			}
			if (bc1)	break centering;
		}

		// prefixNpCoref is declared outside the NP loop, so antecedents found for earlier NPs of
		// c1 stay in it and count toward the relation level of later ones.
		ArrayList<NP> prefixNpCoref = new ArrayList<NP>();
		ArrayList<String> chainStrCoref = new ArrayList<String>();
		ArrayList<String> prefixStrCoref = new ArrayList<String>();
		int sum = 0;
		int nr = 0;
		boolean relScore;
		for (NP np : c1.getNPs()){
			int typeScore = 0;
			int relationScore = 0;
			String semrole = "";
			prefixStrCoref = new ArrayList<String>();
			
			if (NP.typeHash.get(np.getNpType()) != null)  typeScore = NP.typeHash.get(np.getNpType());
			
			if(UaicDiscourseParser.language.equalsIgnoreCase("EL"))
				semrole = np.getNPSemrole();

			// The antecedents are the chain entries before np's own id, so the chain [n1, n4, n7]
			// for n7 gives [n1, n4]; if np's id is absent from the chain, the whole chain is
			// taken.
			chainStrCoref = DEList.getCorefChain(np.getID()); 
			boolean prefix = false;
			for (String str : chainStrCoref){
				if(!str.equalsIgnoreCase(np.getID()))
					prefixStrCoref.add(str);
				else prefix = true;
				if(prefix) break;
			}

			if (prefixStrCoref.size() > 0){
				nr++;
				// Collects every NP in the paragraph list whose id is an antecedent, in document
				// order, and stamps each with its clause id so its position can be tested against
				// the vein.
				for (Sentence s : ParagraphList.allsentences)
					for (Clause c: s.getClauses())
						for(NP npp : c.getNPs()){
							if(!npp.getID().equalsIgnoreCase(np.getID())) prefix = true;
							for (String prefixStr : prefixStrCoref)	
							if(npp.getID().equalsIgnoreCase(prefixStr)){
								npp.setClauseID(c.getId());
								prefixNpCoref.add(npp);
							}
						}
				relScore = false;
	// Level 1 tests only the last collected antecedent, while level 2 accepts any collected
	// antecedent whose clause is in the vein.
	cycle2:		for (String v: v1.getVein()) 
					if (prefixNpCoref.get(prefixNpCoref.size() - 1).getClauseID().equalsIgnoreCase(v)){
						relationScore = ONE;
						relScore = true;
						break cycle2;
					}
				if (!relScore)
				cycle3:		for (String v: v1.getVein()) 
						for (NP n : prefixNpCoref)
							if (v.equalsIgnoreCase(n.getClauseID())){
								relationScore = TWO;
								relScore = true;
								break cycle3;
							}
				if (!relScore) relationScore = THREE;

			}
			boolean el = false;
			double prod = 0;
			// In EL, a noun with a LOCATION, ORGANIZATION or PERSON role takes the A weights used
			// for proper nouns, and el then blocks the B rows below.
			if(UaicDiscourseParser.language.equalsIgnoreCase("EL"))
				if(typeScore == 2 && (semrole.equalsIgnoreCase("LOCATION") || semrole.equalsIgnoreCase("ORGANIZATION") || semrole.equalsIgnoreCase("PERSON"))){
					if (relationScore == 1) prod = NP.A1;
					else if (relationScore == 2) prod = NP.A2;
					else if (relationScore == 3) prod = NP.A3;
					el = true;
				}
			// Weight table: type 3 uses the A weights, type 2 the B weights and type 1 the C
			// weights, chosen by relation level; an NP with no antecedent keeps relationScore 0
			// and adds nothing.
			if (typeScore == 3 && relationScore == 1) prod = NP.A1;
			else if (typeScore == 3 && relationScore == 2) prod = NP.A2;
			else if (typeScore == 3 && relationScore == 3) prod = NP.A3;
			else if (typeScore == 2 && relationScore == 1 && !el) prod = NP.B1;
			else if (typeScore == 2 && relationScore == 2 && !el) prod = NP.B2;
			else if (typeScore == 2 && relationScore == 3 && !el) prod = NP.B3;
			else if (typeScore == 1 && relationScore == 1) prod = NP.C1;
			else if (typeScore == 1 && relationScore == 2) prod = NP.C2;
			else if (typeScore == 1 && relationScore == 3) prod = NP.C3;
			sum += prod;
		}
		
		// nr counts only NPs that have antecedents, so the sum is averaged over those; when no NP
		// has one, every prod is 0 and the score is 0/1 = 0.
		if (nr == 0) nr = 1;
		referencesScore = (float) sum / nr;

		return referencesScore;
	}
}
