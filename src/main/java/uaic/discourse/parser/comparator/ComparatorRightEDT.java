/*
 * Orders Nodes by nrRightEDT descending, so larger counts sort first; equal counts compare as 0.
 */
package uaic.discourse.parser.comparator;

import java.util.Comparator;

import uaic.discourse.parser.compute.trees.Node;

public class ComparatorRightEDT implements Comparator<Node> {

	@Override
	public int compare(Node o1, Node o2) {
		
				
		if(o1.nrRightEDT() < o2.nrRightEDT())
			return 1;
		
		if(o1.nrRightEDT() > o2.nrRightEDT())
			return -1;
		
		return 0;
			
	}


	
}
