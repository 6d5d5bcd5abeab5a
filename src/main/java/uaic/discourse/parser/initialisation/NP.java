/*
 * Models a noun phrase with id, head word id, reference, clause id, attributes and words, and
 * renders it as an NP tag. A static table filled by initReferences maps part-of-speech strings to
 * ranks 3, 2 or 1. getNpType and getNPSemrole read the head word's tag and role by matching word
 * ids against HEADID.
 */
package uaic.discourse.parser.initialisation;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class NP implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String ID;
	private String HEADID;
	private String ref;
	private String clauseID;
	private HashMap<String, String> attrs = new HashMap<String, String>();
	private ArrayList<Word> words = new ArrayList<Word>();

	private int poz;

	/**
	 * Filled by initReferences; a later line with the same quoted text overwrites the earlier
	 * rank.
	 */
	public static HashMap<String, Integer> typeHash = new HashMap<String, Integer>();
	public static double A1 = 1.0d, A2 = 0.75d, A3 = 0.5d, B1 = 1.0d, B2 = 0.75d, B3 = 0.5d;
	public static double C1 = 1.0d, C2 = 0.5d, C3 = -0.75d;
	

	/**
	 * Each line starting with PROPERNOUN, NOUN or PRONOUN stores the text between its first and
	 * last double quote with rank 3, 2 or 1; a line NOUN "x" stores x with 2, and other lines are
	 * ignored.
	 */
	public static void initReferences(InputStream filename)
	{
		try
		{
			BufferedReader br = new BufferedReader(new InputStreamReader(filename));
			String s = new String();
			while ((s = br.readLine()) != null)
			{			
				if(s.startsWith("PROPERNOUN")) {
					// A matched line without two double quotes makes substring throw
					// StringIndexOutOfBoundsException, which is not caught here.
					String pos = s.substring(s.indexOf("\"")+1, s.lastIndexOf("\""));
					typeHash.put(pos, 3);
				} else if (s.startsWith("NOUN")) {
					String pos = s.substring(s.indexOf("\"")+1, s.lastIndexOf("\""));
					typeHash.put(pos, 2);
				} else if (s.startsWith("PRONOUN")) {
					String pos = s.substring(s.indexOf("\"")+1, s.lastIndexOf("\""));
					typeHash.put(pos, 1);
				}
			}
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public NP()
	{
	}

	/**
	 * Copies every field but clauseID, sharing the words list and attribute map with np.
	 */
	public NP(NP np) {
		this.ID = np.getID();
		this.HEADID = np.getHEADID();
		this.ref = np.getRef();
		this.words = np.getWords();
		this.attrs = np.getAttrs();
		this.poz = np.getPoz();
	}
	
	public ArrayList<Word> getWords()
	{
		return words;
	}

	/**
	 * Returns the POS of the word whose id equals HEADID ignoring case, the last one if several
	 * match, or an empty string if none does.
	 */
	public String getNpType()
	{
		String type = new String();
		
		for(Word w : words) {
			if (w.getID().equalsIgnoreCase(HEADID)) {
				type = w.getPOS();
			}
		}
		
		return type;
	}

	/**
	 * Same head lookup, but a head word without a SEMROLE attribute leaves the result empty.
	 */
	public String getNPSemrole()
	{
		String type = new String();
		
		for(Word w : words) {
			if (w.getID().equalsIgnoreCase(HEADID)) {
				if(w.getSEMROLE() != null) {
					type = w.getSEMROLE();
				}
			}
		}
		
		return type;
	}
	
	
	
	public void setWords(ArrayList<Word> words)
	{
		this.words = words;
	}

	public void setAttrs(HashMap<String, String> attrs)
	{
		this.attrs = attrs;
	}

	public int getPoz()
	{
		return poz;
	}

	public void setPoz(int poz)
	{
		this.poz = poz;
	}

	public String getID()
	{
		return ID;
	}

	public void setID(String iD)
	{
		ID = iD;
	}

	public String getHEADID()
	{
		return HEADID;
	}

	public void setHEADID(String hEADID)
	{
		HEADID = hEADID;
	}

	public String getRef()
	{
		return ref;
	}

	public void setRef(String ref)
	{
		this.ref = ref;
	}

	public void addWord(Word w)
	{
		this.words.add(w);
	}

	public HashMap<String, String> getAttrs()
	{
		return attrs;
	}

	public void addAttrs(String attribute, String value)
	{
		this.attrs.put(attribute, value);
	}

	public String getClauseID()
	{
		return clauseID;
	}

	public void setClauseID(String clauseID)
	{
		this.clauseID = clauseID;
	}
	
	public String toString()
	{
		String ret = "";
		// The position number is printed before the tag, and the attributes follow HashMap
		// iteration order.
		ret += this.poz + "<NP ID=\"" + this.ID + "\" HEADID=\"" + this.HEADID + "\"REF=\"" + ref + "\" ";
		for (String att : this.attrs.keySet())
		{
			ret += att + "=\"" + this.attrs.get(att) + "\" ";
		}
		ret += ">\n";
		for (Word w : this.words)
		{
			ret += w;
		}
		ret += "</NP>\n";
		return ret;
	}

	/**
	 * Two NPs are equal when their ids match ignoring case; words and other fields are not
	 * compared.
	 */
	public boolean equals(Object aThat) {
		//check for self-comparison
		if ( this == aThat ) return true;
		//instanceof also rejects null
		if ( !(aThat instanceof NP) ) return false;
		NP that = (NP)aThat;
		if ( ID.equalsIgnoreCase(that.getID()) ) return true;

		return false;
	}
	
	

}
