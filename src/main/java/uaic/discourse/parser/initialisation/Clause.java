/*
 * Holds a clause's id, type, position number, words and noun phrases, and renders them as nested
 * CLAUSE, W and NP tags. toString and getNPs both sort the NP list in place by
 * ComparatorNPPosition before using it.
 */
package uaic.discourse.parser.initialisation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import uaic.discourse.parser.comparator.ComparatorNPPosition;

public class Clause implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String ID;
	private String type;
	private ArrayList<Word> words = new ArrayList<Word>();
	private ArrayList<NP> np = new ArrayList<NP>();
	
	/**
	 * Index within its sentence, set by Sentence.addClause counting from 0.
	 */
	private int nr;

	public Clause()
	{
	}

	/**
	 * The word and NP lists are shared with c, not copied.
	 */
	public Clause(Clause c)
	{
		this.ID = c.getId();
		this.type = c.getType();
		this.words = c.getWords();
		this.nr = c.getNr();
		this.np = c.getNp();
	}

	public int getNr()
	{
		return nr;
	}

	public void setNr(int nr)
	{
		this.nr = nr;
	}

	public String getId()
	{
		return ID;
	}

	public void setId(String ID)
	{
		this.ID = ID;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public ArrayList<Word> getWords()
	{
		return words;
	}

	public void addWord(Word w)
	{
		this.words.add(w);
	}
	
	
	public ArrayList<NP> getNp() {
		return np;
	}

	public void addNp(NP np) {
		this.np.add(np);
	}
	
	public String toString()
	{
		String ret = "";
		ret += "<CLAUSE ID=\"" + this.ID + "\" TYPE=\"" + this.type + "\">\n";
		for (Word w : this.words)
		{
			ret += w;
		}

		// Sorts the clause's own list, so calling toString reorders what getNp returns.
		Collections.sort(np, new ComparatorNPPosition());
		for (NP n : np)
		{
			ret += n;
		}
		ret += "</CLAUSE>\n";
		return ret;
	}

	// NPs sorted by position, keeping only the first NP for each head word
	public ArrayList<NP> getNPs()
	{
		// Sorting first makes the kept NP for each head id the one that comes first in this order.
		Collections.sort(this.np, new ComparatorNPPosition());
		
		ArrayList<NP> ret = new ArrayList<NP>();
		for(NP np1  : this.np)
		{
			boolean find = false;
			for(NP np2 : ret)
			{
				if(np1.getHEADID().equalsIgnoreCase(np2.getHEADID()))
				{
					find = true;
					break;
				}
			}
			if(find == false)
			{
				ret.add(np1);
			}
		}
		return ret;
	}
	
	/**
	 * Word texts each followed by one space, so words "a" and "b" give "a b ".
	 */
	public String toStringText()
	{
		String ret = "";
		
		for(Word w : this.words)
		{
			ret = ret + w.getTEXT() + " ";
		}
		
		return ret;
	}
}
