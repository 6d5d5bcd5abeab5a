/*
 * Orders Markers by their getNuc string, ignoring case: "_NN" sorts first, then "N_N", then the
 * rest.
 */
package uaic.discourse.parser.comparator;

import java.util.Comparator;

import uaic.discourse.parser.compute.trees.Marker;

public class ComparatorMarker implements Comparator<Marker>{

	@Override
	public int compare(Marker o1, Marker o2) {
		
		String m1 = o1.getNuc();
		String m2 = o2.getNuc();
		
		//m1 = _NN
		if(m1.equalsIgnoreCase("_NN")){
			if(m2.equalsIgnoreCase("_NN"))
					return 0;
			else return -1;
		}
		
		//m1 = N_N
		if(m1.equalsIgnoreCase("N_N")){
			if(m2.equalsIgnoreCase("_NN"))
				return 1;
			else if(m2.equalsIgnoreCase("N_N"))
				return 0;
			else return -1;
		}
			
		//m1=NN_
		if(m2.equalsIgnoreCase("NN_"))
			return 0;
		else return 1;
	}

}
