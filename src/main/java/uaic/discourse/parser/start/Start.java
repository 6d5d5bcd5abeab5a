package uaic.discourse.parser.start;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import uaic.discourse.parser.compute.trees.Centering;
import uaic.discourse.parser.compute.trees.CreateDiscourseTrees;
import uaic.discourse.parser.compute.trees.DiscourseParser;
import uaic.discourse.parser.compute.trees.Node;
import uaic.discourse.parser.compute.trees.ReadMarkers;
import uaic.discourse.parser.compute.trees.References;
import uaic.discourse.parser.compute.trees.Tagset;
import uaic.discourse.parser.evaluation.EvaluationClauses;
import uaic.discourse.parser.evaluation.EvaluationMuc;
import uaic.discourse.parser.evaluation.EvaluationSummary;
import uaic.discourse.parser.initialisation.DE;
import uaic.discourse.parser.initialisation.DEList;
import uaic.discourse.parser.initialisation.Paragraph;
import uaic.discourse.parser.initialisation.ParagraphList;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.initialisation.Word;

/**
 * Builds the discourse tree of one document in the project's XML, with the settings of a language
 * folder, and leaves it in root.
 */
public class Start {

	public static int maxDiscourseTrees;
	public static int maxParagraphTrees;
	public static int maxSentenceTrees_Comb;
	public static int maxSentenceTrees_Inc;
	/**
	 * True while an adjunction log is being written.
	 */
	public static boolean log = false;
	public static Node root;
	/**
	 * The clause id and the NP id of the focused summaries; "" gives none.
	 */
	public static String strCLAUSE = "";
	public static String strNP = "";
	/**
	 * Cache hits of the centering and references scores, and the counter of computeOffsets.
	 */
	public static int nrCT = 0;
	public static int nrREF = 0;
	public static int ID = 0;

	/**
	 * The markers and the tagset fill static lists that cannot be cleared, so they are read once.
	 */
	private static boolean loaded = false;

	/**
	 * xml is the document; url is the language folder that holds preferencesDiscourseParser.pref,
	 * against which the settings' file names are resolved.
	 */
	public void start(String xml, String url) {
		// Each document starts from a clean state; only the markers and the tagset stay.
		ParagraphList.paragraphs = new ArrayList<Paragraph>();
		ParagraphList.sentences = new ArrayList<Sentence>();
		ParagraphList.allsentences = new ArrayList<Sentence>();
		DEList.deList = new ArrayList<DE>();
		CreateDiscourseTrees.debugging = new ArrayList<Node>();
		Centering.centeringHash.clear();
		References.referencesHash.clear();
		References.vReferencesHash.clear();
		root = null;
		log = false;
		try {
			Properties pref = new Properties();
			InputStream in = new URL(url + "/preferencesDiscourseParser.pref").openStream();
			pref.load(new InputStreamReader(in, "UTF-8"));
			in.close();

			maxDiscourseTrees = Integer.parseInt(pref.getProperty("maxDiscourseTrees").trim());
			maxParagraphTrees = Integer.parseInt(pref.getProperty("maxParagraphTrees").trim());
			maxSentenceTrees_Comb = Integer.parseInt(pref.getProperty("maxSentenceTrees_Comb").trim());
			maxSentenceTrees_Inc = Integer.parseInt(pref.getProperty("maxSentenceTrees_Inc").trim());

			Node.CT = weight(pref, "CT");
			Node.REF = weight(pref, "REF");
			Node.SUB = weight(pref, "SUB");
			Node.ADJ_EXT = weight(pref, "ADJ_EXT");
			Node.ADJ_INT = weight(pref, "ADJ_INT");
			Node.V_CT = weight(pref, "V_CT");
			Node.V_REF = weight(pref, "V_REF");
			Node.LIMIT = weight(pref, "LIMIT");
			Node.LIMIT_MIN = weight(pref, "LIMIT_MIN");
			Node.LIMIT_MAX = weight(pref, "LIMIT_MAX");
			Node.COMB = setting(pref, "COMB").equalsIgnoreCase("true");
			Node.adjRel = new ArrayList<String>();
			for (String rel : setting(pref, "adjRel").split(","))
				if (!rel.trim().equals(""))
					Node.adjRel.add(rel.trim());
			Word.TAG = setting(pref, "TAG");
			strCLAUSE = setting(pref, "strCLAUSE");
			strNP = setting(pref, "strNP");

			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			if (!loaded) {
				parse(parser, url, setting(pref, "markers"), new ReadMarkers());
				parse(parser, url, setting(pref, "tagset"), new Tagset());
				loaded = true;
			}
			parser.parse(new InputSource(new StringReader(xml)), new DiscourseParser());
			InitClausesOffset.init();

			new CreateDiscourseTrees().createDiscourseTrees(setting(pref, "output"),
					setting(pref, "evaluation"), setting(pref, "testFile"),
					setting(pref, "muc_evaluation"), setting(pref, "muctestFile"),
					setting(pref, "sum_evaluation"), setting(pref, "sumtestFile"),
					setting(pref, "logFile"), setting(pref, "binFile"), setting(pref, "lispFile"));

			// Each evaluation compares the test file that the tree was written to with a gold file.
			if (setting(pref, "evaluation").equalsIgnoreCase("true"))
				new EvaluationClauses(setting(pref, "goldFile"), setting(pref, "testFile"),
						setting(pref, "resultsFile")).execute();
			if (setting(pref, "muc_evaluation").equalsIgnoreCase("true"))
				new EvaluationMuc(setting(pref, "mucgoldFile"), setting(pref, "muctestFile"),
						setting(pref, "mucresultsFile")).execute();
			if (setting(pref, "sum_evaluation").equalsIgnoreCase("true"))
				new EvaluationSummary(setting(pref, "sumgoldFile"), setting(pref, "sumtestFile"),
						setting(pref, "sumresultsFile")).execute();
		} catch (IOException e) {
			throw new IllegalStateException("discourse parser settings under " + url, e);
		} catch (SAXException e) {
			throw new IllegalStateException("discourse parser input", e);
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A missing setting reads as "", which turns an output off.
	 */
	private static String setting(Properties pref, String key) {
		return pref.getProperty(key, "").trim();
	}

	private static float weight(Properties pref, String key) {
		return Float.parseFloat(setting(pref, key));
	}

	private static void parse(SAXParser parser, String url, String file, DefaultHandler handler)
			throws SAXException, IOException {
		InputStream in = new URL(url + "/" + file).openStream();
		parser.parse(in, handler);
		in.close();
	}
}
