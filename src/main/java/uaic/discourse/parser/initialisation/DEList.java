package uaic.discourse.parser.initialisation;

import java.io.Serializable;
import java.util.ArrayList;

public class DEList implements Serializable
{

	private static final long serialVersionUID = 1L;
	/**
	 * Static, so it is shared by the whole process and is not written when a DEList is serialized.
	 */
	public static ArrayList<DE> deList = new ArrayList<DE>();

	public static void addDE(DE de)
	{
		deList.add(de);
	}
	
	// referring expressions of the last entity in the given list that contains id
	public ArrayList<String> getCorefChain(String id, ArrayList<DE> deList) 
	{
		ArrayList<String> ret = new ArrayList<String>();
		 for(DE de: deList)
		 {
			 if(de.getReListArr().contains(id))
			 {
				 ret = de.getReListArr();
			 }
		 }
		return ret;
	}
	
	// referring expressions of the last entity in the global list that contains id
		public static ArrayList<String> getCorefChain(String id) 
		{
			ArrayList<String> ret = new ArrayList<String>();
			 for(DE de: deList)
			 {
				 if(de.getReListArr().contains(id))
				 {
					 ret = de.getReListArr();
				 }
			 }
			return ret;
		}
}
