package uaic.discourse.parser.comparator;

import java.util.Comparator;

import uaic.discourse.parser.compute.trees.Node;

/**
 * Orders Nodes by getTotalScoreIntern, highest first, so sorting a list with it puts the
 * top-scoring node at index 0.
 */
public class ComparatorNodeIntern implements Comparator<Node>{
	
	@Override
	public int compare(Node o1, Node o2) {
		
		if(o1.getTotalScoreIntern() < o2.getTotalScoreIntern()){
			return 1;
		}
		
		if(o1.getTotalScoreIntern() > o2.getTotalScoreIntern()){
			return -1;
		}
		
		return 0;
	}

}
