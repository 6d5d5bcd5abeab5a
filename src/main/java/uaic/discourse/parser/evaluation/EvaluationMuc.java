/*
 * Reads gold and test files of "id value" lines into maps keyed by id and counts ids whose gold
 * value equals the test value ignoring case. It then writes the totals, precision, recall and
 * F-measure to a UTF-8 results file.
 */
package uaic.discourse.parser.evaluation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.HashMap;

public class EvaluationMuc {	
	private String goldFile = "";
	private String testFile = "";
	private String resultsFile = "";
	/**
	 * Keyed by the first token of each line; a repeated id keeps the value from its last line.
	 */
	private HashMap<String, String> goldList = new HashMap<String, String>();
	private HashMap<String, String> testList = new HashMap<String, String>();

	public EvaluationMuc(String goldFile, String testFile,
			String resultsFile) {
		this.goldFile = goldFile;
		this.testFile = testFile;
		this.resultsFile = resultsFile;
	}

	public void execute() {

		try {
			FileReader in = new FileReader(goldFile);
			BufferedReader br = new BufferedReader(in);
			String s = new String();
			while ((s = br.readLine()) != null) {
				// Splits on single spaces, so text after a second space is dropped, and a line
				// with no space throws ArrayIndexOutOfBoundsException, which the catches below do
				// not wrap.
				String[] idv = s.split(" ");
				goldList.put(idv[0], idv[1]);
			}
			br.close();

			in = new FileReader(testFile);
			br = new BufferedReader(in);
			s = new String();
			while ((s = br.readLine()) != null) {
				String[] idv = s.split(" ");
				testList.put(idv[0], idv[1]);
			}
			br.close();

			int corecte = 0;
			// parcurg gold si incerc sa gasesc clauzele corespunzatoare 
			for (String gold : goldList.keySet()) {
				
				// An id missing from the test map gives null, which equalsIgnoreCase treats as no
				// match; test ids absent from gold only raise the test total.
				if(goldList.get(gold).equalsIgnoreCase(testList.get(gold)))
					corecte++;
			}

			Writer out = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(resultsFile), "UTF-8"));
			out.write("totale gold: " + goldList.size() + "\n");
			out.write("totale test: " + testList.size() + "\n");
			out.write("    corecte: " + corecte + "\n\n");

			// Precision= corecte/java_corecte
			float precision = (float) (corecte) / (float) (testList.size());

			// Recall= corecte/corespondente
			float recall = (float) (corecte) / (float) (goldList.size());

			// With 4 gold ids, 5 test ids and 3 matches, precision is 0.6 and recall 0.75.
			out.write("Precision:" + precision + "\n");
			out.write("Recall:" + recall + "\n");
			out.write("FMeasure:" + (2 * precision * recall) / (precision + recall) + "\n\n");

			out.close();
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
