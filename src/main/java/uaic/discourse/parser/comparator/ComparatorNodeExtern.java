/*
 * Orders Nodes by getTotalScoreExtern, highest first, so sorting a list with it puts the
 * top-scoring node at index 0.
 */
package uaic.discourse.parser.comparator;

import java.util.Comparator;

import uaic.discourse.parser.compute.trees.Node;

public class ComparatorNodeExtern implements Comparator<Node>{

	@Override
	public int compare(Node o1, Node o2) {
		
		if(o1.getTotalScoreExtern() < o2.getTotalScoreExtern()){
			return 1;
		}
		if(o1.getTotalScoreExtern() > o2.getTotalScoreExtern()){
			return -1;
		}
		
		return 0;
	}

}
