/*
 * Runs Start.start on whole documents and checks the tree left in Start.root and, under the
 * "outputs" settings, the files written to target/outputs. It also holds helpers used by the other
 * test classes: url finds a settings folder on the class path, read loads a file as UTF-8 text,
 * and cleanOutputs empties the output folder. Tests that check files call cleanOutputs first, so
 * only files written by that test can be read.
 */
package uaic.discourse.parser.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import uaic.discourse.parser.Documents;
import uaic.discourse.parser.compute.trees.Node;

public class StartTest {

	/**
	 * The url of a settings folder on the test class path.
	 */
	public static String url(String language) {
		// Finds the folder through the preferences file it holds and cuts at the last '/', so
		// ".../ro/preferencesDiscourseParser.pref" becomes ".../ro". If that file is missing,
		// getResource returns null and toString throws a NullPointerException.
		String url = StartTest.class.getResource("/" + language + "/preferencesDiscourseParser.pref").toString();
		return url.substring(0, url.lastIndexOf('/'));
	}

	public static String read(String file) throws Exception {
		return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
	}

	/**
	 * An empty target/outputs, where the "outputs" settings write.
	 */
	public static void cleanOutputs() throws Exception {
		// createDirectories makes the folder if it is missing and does not fail if it already
		// exists. Only the folder's direct entries are deleted, and a failed delete is ignored.
		File dir = Files.createDirectories(Paths.get("target/outputs")).toFile();
		for (File f : dir.listFiles())
			f.delete();
	}

	@Test
	public void buildsTheTreeOfAnXmlDocument() {
		new Start().start(Documents.xml("El/Pp#e citea/Vm/citi o/Ti/un carte#c ,/COMMA | pentru/Sp că/Cs ploua/Vm ./PERIOD"),
				url("ro"));

		Node root = Start.root;
		assertEquals(Node.N_S, root.getType());
		assertEquals("C0", root.getLeft().getClause());
		assertEquals("C1", root.getRight().getClause());
		// The nucleus C0 alone forms the root's vein; the satellite C1 that "pentru că" opens is
		// not part of it.
		assertEquals("[C0]", root.getVein().toString());
	}

	/**
	 * "|||" splits paragraphs and "|" splits clauses, giving five clauses, C0 to C4, over three
	 * paragraphs.
	 */
	static final String THREE_PARAGRAPHS = "Maria/Np#m a/Va/avea plecat/Vm/pleca la/Sp munte#munte ,/COMMA"
			+ " | dar/Cc Ion/Np#i a/Va/avea rămas/Vm/rămâne ./PERIOD"
			+ " ||| El/Pp/el#i citea/Vm/citi o/Ti/un carte#carte ,/COMMA | pentru/Sp că/Cs ploua/Vm ./PERIOD"
			+ " ||| Totuși/Rg ,/COMMA Maria/Np#m a/Va/avea revenit/Vm/reveni seara/Nc/seară#seara ./PERIOD";

	@Test
	public void writesEveryOutputThatTheSettingsAsk() throws Exception {
		cleanOutputs();
		new Start().start(Documents.xml(THREE_PARAGRAPHS), url("outputs"));

		String xml = read("target/outputs/tree.xml");
		assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DOCUMENT>\n<P ID=\"P0\">"));
		assertTrue(xml.contains("<ROOT ID=\"R0\" REL=\"N_N\" LEFT=\"N1\" RIGHT=\"N2\" TYPE=\"\" VEIN=\"[C0, C1, C2]\" MARK=\"[]\"/>"));
		assertTrue(xml.contains("<NODE ID=\"C3\" VEIN=\"[C0, C1, C2, C3]\" MARK=\"[]\"/>"));
		assertTrue(xml.contains("<SUMMARY TYPE=\"S\" ATTR=\"[C0, C1, C2]\" />"));
		assertTrue(xml.contains("<SUMMARY TYPE=\"SFCLAUSE\" CLAUSE=\"C3\" ATTR=\"[C0, C1, C2, C3]\" />"));
		assertTrue(xml.contains("<SUMMARY TYPE=\"SFNP\" NP=\"NP0\" ATTR=\"[C0, C1, C2, C4]\" />"));
		assertTrue(xml.endsWith("</DOCUMENT>"));

		String lisp = read("target/outputs/tree.lisp");
		assertTrue(lisp.contains("(leaf: C0) (text: Maria a plecat la munte , )"));
		assertTrue(lisp.contains("(leaf: C3) (text: pentru că ploua . )"));
		assertTrue(lisp.contains("(leaf: C4) (text: Totuși , Maria a revenit seara . )"));

		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("target/outputs/tree.bin"))) {
			// The binary file holds a serialized Node, which must print the same tree as the one
			// left in Start.root.
			Node tree = (Node) in.readObject();
			assertEquals(Start.root.printClauseTree(), tree.printClauseTree());
		}
		assertTrue(read("target/outputs/adjunctions.log").contains("CreateParagraphTrees.adjunction_in_root_with_N_N_alpha: "));

		// The scoring files compare this run with reference answers. For example, 3 correct out of
		// 3 tested and 4 expected gives precision 1.0 and recall 0.75.
		assertEquals("C0\nC1\nC2\n", read("target/outputs/summary.txt"));
		assertTrue(read("target/outputs/summary-results.txt")
				.startsWith("totale gold: 4\ntotale test: 3\n    corecte: 3\n\nPrecision:1.0\nRecall:0.75\n"));
		assertTrue(read("target/outputs/nuclearity-results.txt").contains("corecte: 4\n\nPrecision:0.8\nRecall:0.8\n"));
		assertTrue(read("target/outputs/summary-words-results.txt").contains("totale test: 16\n    corecte: 16\n\nPrecision:1.0\nRecall:1.0\n"));
	}

	@Test
	public void aDocumentWithoutALogAfterOneWithALogGetsItsWholeTree() throws Exception {
		cleanOutputs();
		new Start().start(Documents.xml(THREE_PARAGRAPHS), url("outputs"));
		// The second parse uses the "ro" settings, yet its tree must still cover all five clauses
		// in order after the run that wrote the files.
		new Start().start(Documents.xml(THREE_PARAGRAPHS), url("ro"));
		assertEquals("[C0, C1, C2, C3, C4]", Start.root.getOrderedFrontierList(Start.root).toString());
	}
}
