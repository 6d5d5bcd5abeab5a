package uaic.discourse.parser.start;

import java.util.ArrayList;
import java.util.HashMap;

import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.Paragraph;
import uaic.discourse.parser.initialisation.ParagraphList;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.initialisation.Word;

/**
 * Text offsets of the parsed clauses: a clause starts where its first word starts and ends where
 * its last word ends, as the W elements' start and end attributes give them.
 */
public class InitClausesOffset {

	private static HashMap<String, Integer> start = new HashMap<String, Integer>();
	private static HashMap<String, Integer> end = new HashMap<String, Integer>();

	/**
	 * Records the offsets of every clause of ParagraphList.paragraphs; clauses without words are
	 * left out.
	 */
	public static void init() {
		start.clear();
		end.clear();
		for (Paragraph p : ParagraphList.paragraphs)
			for (Sentence s : p.getSentences())
				for (Clause c : s.getClauses()) {
					ArrayList<Word> words = c.getWords();
					if (words.size() > 0) {
						start.put(c.getId(), Integer.parseInt(words.get(0).getAttrs().get("start")));
						end.put(c.getId(), Integer.parseInt(words.get(words.size() - 1).getAttrs().get("end")));
					}
				}
	}

	public static int getStart(String clauseID) {
		return start.get(clauseID);
	}

	public static int getEnd(String clauseID) {
		return end.get(clauseID);
	}
}
