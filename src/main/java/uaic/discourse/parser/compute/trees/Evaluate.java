/*
 * Runs in its own thread over a batch of trees. Each tree is copied with the Node copy constructor
 * and evaluated through Evaluation.evaluateSentences, and the results are collected in input
 * order. getEvalTrees returns an empty list until run has finished.
 */
package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;

public class Evaluate extends Thread {

	ArrayList<Node> evalTrees = new ArrayList<Node>();
	ArrayList<Node> PDTs = new ArrayList<Node>();
	int thread;
	
	Evaluate(ArrayList<Node> PDTs, int thread) {
		this.PDTs = PDTs;
		this.thread = thread;
	}

	public ArrayList<Node> getEvalTrees() {
		return evalTrees;
	}
	
	@Override
	public void run() {
		ArrayList<Node> myPDTs = this.PDTs;
		Node newPDTMATA, n;
		Evaluation eval;
		ArrayList<Node> myEvalTrees = new ArrayList<Node>();
		for (Node pdt : myPDTs) {
			newPDTMATA = new Node(pdt);
			eval = new Evaluation(newPDTMATA);
			n = eval.evaluateSentences();
			myEvalTrees.add(n);
		}
		this.evalTrees = myEvalTrees;
	}
}
