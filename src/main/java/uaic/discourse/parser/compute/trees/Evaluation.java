/*
 * Scores a discourse tree: the constructor copies a given Node, and evaluateClauses or
 * evaluateSentences derive head and vein nodes from that copy, run Centering and References over
 * the vein node, and write the scores back onto the copy, which they return. Both also scale the
 * substitution and adjunction scores by the number of frontier nodes, and the sentence variant
 * adds a limit score based on how many clauses the vein keeps. The view methods print the copy's
 * tree forms and scores to standard output, and viewParagraphTree also prints the clauses the vein
 * selects as a summary. NR_C and NR_S are static and count evaluations across all instances.
 */
package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;

import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.Sentence;

public class Evaluation {
	
	public static double NR_S = 0;
	public static double NR_C = 0;
	private Node root = new Node();
	
	Evaluation (Node n) {
		this.root = new Node(n);
	}
	
	public Node evaluateClauses(){
		NR_C++;
		//calculate heads - vein
		Node h = new Node(this.root.calculateHeads());
		// Heads must be computed before the vein; v is the node every scorer below reads, while
		// the scores are stored on root.
		Node v = new Node(h.calculateVein());
		//centering score
		Centering CT = new Centering();
		float cent = CT.calculateCenteringScore(v);
		this.root.setCenteringScore(cent);
		
		//centering score - vein
		float v_cent = CT.calculateCenteringScoreRoot(v);
		this.root.setVeinCenteringScore(v_cent);
				
		//references  score
		References RF = new References();
		float ref = RF.calculateReferencesScore(v);
		this.root.setReferencesScore(ref);
		
		//references score - vein
		float v_ref = RF.calculateReferencesScoreRoot(v);
		this.root.setVeinReferencesScore(v_ref);
		
		//rhetorical relations  score
		this.root.setSubstitutionScore(((float) this.root.nrSubstitutionNodeClause() / this.root.getFrontier(this.root).size()) * (-1));
		// Adjunction is scaled by the same frontier size, taking root's current adjunction score
		// as the numerator.
		this.root.setAdjunctionScore(this.root.getAdjunctionScore() / this.root.getFrontier(this.root).size());
		
		return this.root;
	}
	
	public Node evaluateSentences (){
		NR_S++;
		
		//calculate heads - vein
		Node h = new Node(this.root.calculateHeads());
		Node v = new Node(h.calculateVein());
		//centering score
		Centering CT = new Centering();
		float cent = CT.calculateCenteringScore(v);
		this.root.setCenteringScore(cent);
		
		//centering score - vein
		float v_cent = CT.calculateCenteringScoreRoot(v);
		this.root.setVeinCenteringScore(v_cent);
				
		//references  score
		References RF = new References();
		float ref = RF.calculateReferencesScore(v);
		this.root.setReferencesScore(ref);
		
		//references score - vein
		float v_ref = RF.calculateReferencesScoreRoot(v);
		this.root.setVeinReferencesScore(v_ref);
		
		//rhetorical relations  score
		this.root.setSubstitutionScore(((float) this.root.nrSubstitutionNode() / this.root.getFrontier(this.root).size()) * (-1));
		this.root.setAdjunctionScore(this.root.getAdjunctionScore() / this.root.getFrontier(this.root).size());
		
		//limit Summary - vein
		int vSize = v.getVein().size();
		int tSize = v.getOrderedFrontierList(v).size();
		// Ratio of clauses kept in the vein to all frontier clauses; for example, 3 of 10 gives
		// 0.3.
		float rez = (float) vSize / (float) tSize;
		float diff = 0;
		if(rez > Node.LIMIT_MAX)
			diff = rez - Node.LIMIT_MAX;
		else if(rez < Node.LIMIT_MIN)
			diff = Node.LIMIT_MIN - rez;
		// Inside [LIMIT_MIN, LIMIT_MAX], bounds included, diff stays 0 and the score is 1;
		// outside, the score is minus the distance to the nearer bound, so a ratio 0.1 above
		// LIMIT_MAX scores -0.1.
		if(diff == 0)
			this.root.setLimitScore(1);
		else
			this.root.setLimitScore(-diff);
		
		return this.root;
	}
	
	public void viewParagraphTree(ArrayList<Sentence> s) {
		
		System.out.println("START VIEW PARAGRAPH--------------------------------");
		
		//paragraph
		System.out.println("paragraph representation: "+this.root.printParagraphTree());
		//sentence
		System.out.println("sentence representation: "+this.root.printSentenceTree());	
		//clauses
		System.out.println("clause representation: "+this.root.printClauseTree());
		
		//centering
		System.out.println("centering  score: "+this.root.getCenteringScore());
		//references
		System.out.println("references  score: "+this.root.getReferencesScore());
		
		//vein		
		Node h = new Node(this.root.calculateHeads());
		// The vein is recomputed here instead of being kept from an earlier evaluate call.
		Node v = new Node(h.calculateVein());
		System.out.println("sum: "+v.getVein());
		
		System.out.println("total  score: "+this.root.getTotalScoreExtern());
		
		// Clauses print in sentence and clause order, not in vein order; id matching ignores case,
		// and an id that appears twice in the vein prints its clause twice.
		System.out.println("SUMMARY: ");
		//summary
		for(Sentence ss : s)
			for(Clause c: ss.getClauses())
				for (String id : v.getVein())
					if(c.getId().equalsIgnoreCase(id))
						System.out.println(c.toStringText());
			
	}
	
	public void viewSentenceTree() {

		System.out.println("START VIEW SENTENCE--------------------------------");
		
		//sentence
		System.out.println("sentence representation: "+this.root.printSentenceTree());	
		//clauses
		System.out.println("clause representation: "+this.root.printClauseTree());
		
	}

}
