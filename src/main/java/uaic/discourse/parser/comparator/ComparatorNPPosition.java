package uaic.discourse.parser.comparator;

import java.util.Comparator;

import uaic.discourse.parser.initialisation.NP;

public class ComparatorNPPosition implements Comparator<NP>{

	/**
	 * Sorts NPs by ascending position. Equal positions compare as 0.
	 */
	@Override
	public int compare(NP o1, NP o2) {
		
		if(o1.getPoz() < o2.getPoz())
			return -1;
		if(o1.getPoz() == o2.getPoz())
			return 0;
		return 1;
	}

}
