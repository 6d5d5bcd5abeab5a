/*
 * Holds a paragraph id and its sentences, giving each added sentence the next number and rendering
 * the paragraph as a P tag around them.
 */
package uaic.discourse.parser.initialisation;

import java.io.Serializable;
import java.util.ArrayList;

public class Paragraph implements Serializable
{

	private static final long serialVersionUID = 1L;
	private ArrayList<Sentence> sentences = new ArrayList<Sentence>();
	private int sentenceNr;
	private String ID;

	public Paragraph()
	{
	}

	/**
	 * Shares p's sentence list and copies its counter, but leaves ID unset.
	 */
	Paragraph(Paragraph p)
	{
		this.sentences = p.getSentences();
		this.sentenceNr = p.getSentenceNr();
	}

	public ArrayList<Sentence> getSentences()
	{
		return sentences;
	}

	public int getSentenceNr()
	{
		return sentenceNr;
	}

	public void setSentenceNr(int sentenceNr)
	{
		this.sentenceNr = sentenceNr;
	}

	public String getID()
	{
		return ID;
	}

	public void setID(String iD)
	{
		ID = iD;
	}

	public void addSentence(Sentence s)
	{
		// Numbers start at 0, so the third sentence added gets 2; setSentenceNr changes where
		// numbering continues.
		s.setNr(this.sentenceNr++);
		this.sentences.add(s);
	}

	/**
	 * Returns the first sentence whose id matches ignoring case, rendered as text, or an empty
	 * string if none does.
	 */
	public String listSentences(String id)
	{
		String ret = "";
		for (Sentence s : sentences)
		{
			if (s.getID().equalsIgnoreCase(id))
			{
				ret = s.toString();
				break;
			}
		}
		return ret;
	}

	public String toString()
	{
		String ret = "";
		ret += "<P ID=\"" + this.ID + "\">\n";
		for (Sentence c : this.sentences)
		{
			ret += c;
		}
		ret += "</P>\n";
		return ret;
	}

}
