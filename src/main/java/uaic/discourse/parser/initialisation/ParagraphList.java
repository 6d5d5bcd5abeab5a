/*
 * Static lists, shared across the whole process, hold the parsed paragraphs and sentences; because
 * they are static, serializing an instance does not include them.
 */
package uaic.discourse.parser.initialisation;

import java.io.Serializable;
import java.util.ArrayList;

public class ParagraphList implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	public static ArrayList<Paragraph> paragraphs = new ArrayList<Paragraph>();
	public static ArrayList<Sentence> sentences = new ArrayList<Sentence>();
	public static  ArrayList<Sentence> allsentences = new ArrayList<Sentence>();

	public static void addParagraph(Paragraph p)
	{
		paragraphs.add(p);
	}
}
