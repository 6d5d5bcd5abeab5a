/*
 * Reads a gold file and a test file line by line and counts gold lines that find an equal test
 * line, ignoring case, with each test line used at most once. It then writes the totals,
 * precision, recall and F-measure to a UTF-8 results file.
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
import java.util.ArrayList;

public class EvaluationClauses {	
	private String goldFile = "";
	private String testFile = "";
	private String resultsFile = "";
	private ArrayList<String> goldList = new ArrayList<String>();
	private ArrayList<String> testList = new ArrayList<String>();

	public EvaluationClauses(String goldFile, String testFile,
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
			// readLine drops the line terminator, and blank lines are kept as entries that can
			// match each other.
			while ((s = br.readLine()) != null) {
				goldList.add(s);
			}
			br.close();

			in = new FileReader(testFile);
			br = new BufferedReader(in);
			s = new String();
			while ((s = br.readLine()) != null) {
				testList.add(s);
			}
			br.close();

			int corecte = 0;
			// parcurg gold si incerc sa gasesc clauzele corespunzatoare 
			ArrayList<String> unmatched = new ArrayList<String>(testList);
			for (String gold : goldList) {
				// Each gold line matches at most one test line that no earlier gold line took,
				// ignoring case, so 2 gold and 2 test copies add 2.
				for (String test : unmatched) {
					if(gold.equalsIgnoreCase(test)) {
						corecte++;
						// The break right after remove is needed, since continuing the for-each
						// over a list just changed would throw ConcurrentModificationException.
						unmatched.remove(test);
						break;
					}
				}
			}

			// Creating the stream truncates any existing results file.
			Writer out = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(resultsFile), "UTF-8"));
			out.write("totale gold: " + goldList.size() + "\n");
			out.write("totale test: " + testList.size() + "\n");
			out.write("    corecte: " + corecte + "\n\n");

			// Precision= corecte/java_corecte
			float precision = (float) (corecte) / (float) (testList.size());

			// Recall= corecte/corespondente
			float recall = (float) (corecte) / (float) (goldList.size());

			// With 3 gold, 4 test and 2 correct lines, precision is 0.5 and recall 0.6666667; an
			// empty test file gives 0f/0f, which is NaN.
			out.write("Precision:" + precision + "\n");
			out.write("Recall:" + recall + "\n");
			// Harmonic mean of the two, 0.5714286 for the example above; when no line matches both
			// are 0 and the result is NaN.
			out.write("FMeasure:" + (2 * precision * recall) / (precision + recall) + "\n\n");

			out.close();
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
