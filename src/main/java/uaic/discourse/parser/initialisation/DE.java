/*
 * Holds an entity id, its referring-expression ids as one comma-separated string, and free
 * attributes, with helpers that split that string into a list.
 */
package uaic.discourse.parser.initialisation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DE implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String ID;
	private String reList;
	private HashMap<String, String> attrs = new HashMap<String, String>();

	public String getID()
	{
		return ID;
	}

	public void setID(String iD)
	{
		ID = iD;
	}

	public String getReList()
	{
		return reList;
	}

	public ArrayList<String> getReListArr()
	{
		ArrayList<String> list = new ArrayList<String>();
		
		// Splits on bare commas without trimming, so "n1, n2" yields "n1" and " n2"; reList must
		// have been set, or this throws NullPointerException.
		String[] re = reList.split(",");
		
		for(int i = 0 ; i < re.length ; i++)
		{
			list.add(re[i]);
		}
		
		return list;
	}
	
	public void setReList(String reList)
	{
		this.reList = reList;
	}

	public HashMap<String, String> getAttrs()
	{
		return attrs;
	}

	public void addAttrs(String attribute, String value)
	{
		this.attrs.put(attribute, value);
	}
	
		/**
		 * Builds the same list as getReListArr.
		 */
		public ArrayList<String> getNpIDs()
		{
			ArrayList<String> npIds = new ArrayList<String>();
			
			String[] np = reList.split(",");
			
			for(int i = 0 ; i < np.length ; i++)
			{
				npIds.add(np[i]);
			}
			
			return npIds;
		}
}
