/*
 * Holds one token's id, lemma, part of speech, text and extra attributes, rendered as a W tag with
 * the attributes inline.
 */
package uaic.discourse.parser.initialisation;

import java.io.Serializable;
import java.util.HashMap;

public class Word implements Serializable
{
	public static String TAG;
	
	private static final long serialVersionUID = 1L;
	private String ID, LEMMA, POS, TEXT;
	private HashMap<String, String> attrs = new HashMap<String, String>();

	public Word()
	{
	}

	public String getID()
	{
		return ID;
	}

	public void setID(String iD)
	{
		ID = iD;
	}

	public String getLEMMA()
	{
		return LEMMA;
	}

	public void setLEMMA(String lEMMA)
	{
		LEMMA = lEMMA;
	}

	public String getPOS()
	{
		return POS;
	}

	public void setPOS(String pOS)
	{
		POS = pOS;
	}

	/**
	 * Reads the "SEMROLE" attribute, so it returns null until addAttrs stores that key.
	 */
	public String getSEMROLE()
	{
		return attrs.get("SEMROLE");
	}
	
	public String getTEXT()
	{
		return TEXT;
	}

	public void setTEXT(String tEXT)
	{
		TEXT = tEXT;
	}

	public HashMap<String, String> getAttrs()
	{
		return attrs;
	}

	public void addAttrs(String attribute, String value)
	{
		this.attrs.put(attribute, value);
	}

	public String toString()
	{
		String ret = "";
		// For id "w1", lemma "x", POS "y", text "z" and no attributes this yields <W ID="w1"
		// LEMMA="x" POS="y" >z</W> and a newline.
		ret += "<W ID=\"" + this.ID + "\" LEMMA=\"" + this.LEMMA + "\" POS=\"" + this.POS + "\" ";
		for (String att : this.attrs.keySet())
		{
			ret += att + "=\"" + this.attrs.get(att) + "\" ";
		}
		ret += ">" + this.TEXT + "</W>\n";
		return ret;
	}
}
