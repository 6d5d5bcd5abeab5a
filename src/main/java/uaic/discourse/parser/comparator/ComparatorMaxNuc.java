/*
 * Orders Nodes by nrNucEDT ascending, so smaller counts sort first; equal counts compare as 0.
 */
package uaic.discourse.parser.comparator;

import java.util.Comparator;

import uaic.discourse.parser.compute.trees.Node;

public class ComparatorMaxNuc implements Comparator<Node> {

	@Override
	public int compare(Node o1, Node o2) {
		
		if(o1.nrNucEDT() > o2.nrNucEDT())
			return 1;
		
		if(o1.nrNucEDT() < o2.nrNucEDT())
			return -1;
		
		return 0;
		
	}

}
