/*
 * Holds a sentence id, its own position number and its clauses, numbering each added clause in
 * order and rendering the sentence as an S tag.
 */
package uaic.discourse.parser.initialisation;

import java.io.Serializable;
import java.util.ArrayList;

public class Sentence implements Serializable
{

	private static final long serialVersionUID = 1L;
	private ArrayList<Clause> clauses = new ArrayList<Clause>();
	private int clauseNr;
	private String ID;
	private int nr;

	public Sentence()
	{
	}

	/**
	 * Shares s's clause list and copies its clause counter, but leaves ID and nr unset.
	 */
	Sentence(Sentence s)
	{
		this.clauses = s.getClauses();
		this.clauseNr = s.getClauseNr();
	}

	public ArrayList<Clause> getClauses()
	{
		return clauses;
	}

	public int getClauseNr()
	{
		return clauseNr;
	}

	public void setClauseNr(int clauseNr)
	{
		this.clauseNr = clauseNr;
	}

	public String getID()
	{
		return ID;
	}

	public void setID(String iD)
	{
		ID = iD;
	}

	public void addClause(Clause c)
	{
		// The first clause gets 0, the next 1 and so on, overwriting any number the clause already
		// had.
		c.setNr(this.clauseNr++);
		this.clauses.add(c);
	}

	public int getNr()
	{
		return nr;
	}

	public void setNr(int nr)
	{
		this.nr = nr;
	}

	/**
	 * The first clause whose id matches ignoring case, as tag text, or an empty string if none
	 * does.
	 */
	public String listClauses(String id)
	{
		String ret = "";
		for (Clause c : clauses)
		{
			if (c.getId().equalsIgnoreCase(id))
			{
				ret = c.toString();
				break;
			}
		}
		return ret;
	}

	public String toString()
	{
		String ret = "";
		ret += "<S ID=\"" + this.ID + "\">\n";
		for (Clause c : this.clauses)
		{
			ret += c;
		}
		ret += "</S>\n";
		return ret;
	}

}
