/*
 * Orders Nodes by nrVeinEDT ascending, so smaller counts sort first; equal counts compare as 0.
 */
package uaic.discourse.parser.comparator;

import java.util.Comparator;

import uaic.discourse.parser.compute.trees.Node;

public class ComparatorMinVein implements Comparator<Node> {

	@Override
	public int compare(Node o1, Node o2) {
		
		if(o1.nrVeinEDT() > o2.nrVeinEDT())
			return 1;
		
		if(o1.nrVeinEDT() < o2.nrVeinEDT())
			return -1;
		
		return 0;
	}

}
