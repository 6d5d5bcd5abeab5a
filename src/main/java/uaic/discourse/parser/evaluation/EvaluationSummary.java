package uaic.discourse.parser.evaluation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

public class EvaluationSummary {	
	private String goldFile = "";
	private String testFile = "";
	private String resultsFile = "";
	private ArrayList<String> goldList = new ArrayList<String>();
	private ArrayList<String> testList = new ArrayList<String>();

	public EvaluationSummary(String goldFile, String testFile,
			String resultsFile) {
		this.goldFile = goldFile;
		this.testFile = testFile;
		this.resultsFile = resultsFile;
	}

	/**
	 * Reads one summary line per line from each file and writes counts, precision, recall and
	 * F-measure to the results file in UTF-8.
	 */
	public void execute() {

		try {
			FileReader in = new FileReader(goldFile);
			BufferedReader br = new BufferedReader(in);
			String s = new String();
			while ((s = br.readLine()) != null) {
				goldList.add(s);
			}

			in = new FileReader(testFile);
			br = new BufferedReader(in);
			s = new String();
			while ((s = br.readLine()) != null) {
				testList.add(s);
			}

			int corecte = 0;
			// parcurg gold si incerc sa gasesc clauzele corespunzatoare 
			for (String gold : goldList) {
				// Every equal gold/test pair counts, ignoring case. A line repeated in both files
				// is counted once per pairing, so 2 gold and 2 test copies add 4.
				for (String test : testList) {
					if(gold.equalsIgnoreCase(test))
						corecte++;
				}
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

			out.write("Precision:" + precision + "\n");
			out.write("Recall:" + recall + "\n");
			out.write("FMeasure:" + (2 * precision * recall) / (precision + recall) + "\n\n");

			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
