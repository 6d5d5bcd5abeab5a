/*
 * Tests a UIMA analysis engine, built from the UaicDiscourseParser.xml descriptor on the class
 * path, that adds DiscourseNode annotations to a document's CAS. The first test walks those
 * annotations alongside the tree that Start.root holds after processing. It matches each clause by
 * its position in the Clause index, so "C3" is the fourth Clause annotation. The second test runs
 * one engine on two documents in turn and requires the second result to equal what a fresh engine
 * gives, so nothing kept from the first document may change it.
 */
package uaic.discourse.parser;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.uima.UIMAFramework;
import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.cas.FSArray;
import org.apache.uima.util.XMLInputSource;
import org.junit.Test;

import uaic.discourse.parser.compute.trees.Node;
import uaic.discourse.parser.start.Start;
import uaic.discourse.parser.start.StartTest;
import uaic.uimatypes.Clause;
import uaic.uimatypes.DiscourseNode;

public class UaicDiscourseParserTest {

	/**
	 * Bars split the text into six clauses over three sentences, and markers such as "dar",
	 * "pentru că" and "Totuși" give the tree its relations.
	 */
	static final String EXAMPLE = "Maria/Np#m a/Va/avea plecat/Vm/pleca la/Sp munte#munte ,/COMMA"
			+ " | dar/Cc Ion/Np#i a/Va/avea rămas/Vm/rămâne acasă/Rg ./PERIOD"
			+ " || El/Pp/el#i citea/Vm/citi o/Ti/un carte#carte ,/COMMA | pentru/Sp că/Cs ploua/Vm ./PERIOD"
			+ " || Totuși/Rg ,/COMMA Maria/Np#m a/Va/avea revenit/Vm/reveni seara/Nc/seară#seara ,/COMMA"
			+ " | iar/Cc Ion/Np#i a/Va/avea gătit/Vm/găti cina/Nc/cină#cina ./PERIOD";

	/**
	 * Each call parses the descriptor again and returns a new engine with its own state, which the
	 * second test needs for a run that has seen no earlier document.
	 */
	static AnalysisEngine engine() throws Exception {
		XMLInputSource in = new XMLInputSource(
				UaicDiscourseParserTest.class.getResource("/uaic/discourse/parser/UaicDiscourseParser.xml"));
		return UIMAFramework.produceAnalysisEngine(UIMAFramework.getXMLParser().parseResourceSpecifier(in));
	}

	/**
	 * The annotation index sorts by begin ascending and then by end descending, so a node that
	 * spans the whole text comes before every node inside it.
	 */
	static List<DiscourseNode> nodes(JCas jcas) {
		List<DiscourseNode> nodes = new ArrayList<>();
		for (DiscourseNode n : jcas.<DiscourseNode>getAnnotationIndex(DiscourseNode.type))
			nodes.add(n);
		return nodes;
	}

	/**
	 * Turns each Clause in the array into "C" plus its position in the Clause index, the same ids
	 * that the tree uses; a Clause missing from the index would come out as "C-1" because indexOf
	 * returns -1.
	 */
	static List<String> clauses(JCas jcas, FSArray array) {
		List<String> ids = new ArrayList<>();
		List<Clause> all = new ArrayList<>();
		for (Clause c : jcas.<Clause>getAnnotationIndex(Clause.type))
			all.add(c);
		for (int i = 0; i < array.size(); i++)
			ids.add("C" + all.indexOf(array.get(i)));
		return ids;
	}

	/**
	 * Checks that node n of the CAS is the tree t: same span, relation, children, clause, vein and
	 * head.
	 */
	static void assertSameTree(JCas jcas, Node t, DiscourseNode n, List<Clause> clauses) {
		// The span is rebuilt from the clause ids at the two ends of the frontier. For a frontier
		// [C2, C3], substring(1) gives 2 and 3, so the node must begin where clause 2 begins and
		// end where clause 3 ends.
		List<String> frontier = t.getOrderedFrontierList(t);
		assertEquals(clauses.get(Integer.parseInt(frontier.get(0).substring(1))).getBegin(), n.getBegin());
		assertEquals(clauses.get(Integer.parseInt(frontier.get(frontier.size() - 1).substring(1))).getEnd(), n.getEnd());
		assertEquals(t.getVein(), clauses(jcas, n.getVeinClauses()));
		assertEquals(t.getHead(), clauses(jcas, n.getHeadClauses()));
		assertEquals(t.getMark(), clauses(jcas, n.getMarkClauses()));
		// A leaf must be marked "LEAF" and hold the Clause with the tree's id; an inner node must
		// carry the tree's relation, and both children are then checked in the same way.
		if (t.getKind() == Node.CLAUSE) {
			assertEquals("LEAF", n.getNuc());
			assertEquals(t.getClause(), "C" + clauses.indexOf(n.getClause()));
		} else {
			assertEquals(t.getType(), n.getNuc());
			assertSameTree(jcas, t.getLeft(), n.getLeftChild(), clauses);
			assertSameTree(jcas, t.getRight(), n.getRightChild(), clauses);
		}
	}

	@Test
	public void annotatesTheDiscourseTreeOfTheDocument() throws Exception {
		AnalysisEngine ae = engine();
		JCas jcas = Documents.cas(ae.newJCas(), EXAMPLE);
		ae.process(jcas);

		List<Clause> clauses = new ArrayList<>();
		for (Clause c : jcas.<Clause>getAnnotationIndex(Clause.type))
			clauses.add(c);
		List<DiscourseNode> nodes = nodes(jcas);
		Node root = Start.root;
		// A binary tree with k leaves has 2k - 1 nodes, so six clauses require exactly 11
		// DiscourseNode annotations, with none extra and none missing.
		assertEquals(root.getOrderedFrontierList(root).size() * 2 - 1, nodes.size());
		// Because of the index order, the first node is the one that starts at 0 and reaches
		// furthest, which must be the root covering the whole text.
		DiscourseNode top = nodes.get(0);
		assertEquals(0, top.getBegin());
		assertEquals(jcas.getDocumentText().length(), top.getEnd());
		assertSameTree(jcas, root, top, clauses);
	}

	/**
	 * Two documents whose clause ids are the same but whose scores for them differ.
	 */
	static final String FIRST = "Ion/Np#i a/Va/avea venit/Vm/veni ./PERIOD || ea/Pp#m a/Va/avea plecat/Vm/pleca casa/Nc/casă#h ./PERIOD"
			+ " || Dan/Np#d a/Va/avea citit/Vm/citi el/Pp#i | el/Pp#i a/Va/avea citit/Vm/citi | cartea/Nc/carte#c a/Va/avea plecat/Vm/pleca ./PERIOD"
			+ " || Maria/Np#m a/Va/avea citit/Vm/citi Ion/Np#i ./PERIOD";
	/**
	 * The clause ids match those of FIRST, so a score kept from FIRST under the same id would
	 * change the tree that SECOND gets.
	 */
	static final String SECOND = "cartea/Nc/carte#c a/Va/avea citit/Vm/citi | Dan/Np#d a/Va/avea citit/Vm/citi cartea/Nc/carte#c"
			+ " | casa/Nc/casă#h a/Va/avea venit/Vm/veni ea/Pp#m ./PERIOD || cartea/Nc/carte#c a/Va/avea citit/Vm/citi"
			+ " | Maria/Np#m a/Va/avea venit/Vm/veni ./PERIOD || Maria/Np#m a/Va/avea venit/Vm/veni Maria/Np#m"
			+ " | ea/Pp#m a/Va/avea venit/Vm/veni Ion/Np#i ./PERIOD";

	/**
	 * Writes one line per node in index order, with its span, relation and the ids of its vein,
	 * head and mark clauses, so two runs can be compared as strings.
	 */
	static String describe(JCas jcas) {
		StringBuilder sb = new StringBuilder();
		for (DiscourseNode n : nodes(jcas))
			sb.append(n.getBegin() + "-" + n.getEnd() + " " + n.getNuc() + " " + clauses(jcas, n.getVeinClauses())
					+ clauses(jcas, n.getHeadClauses()) + clauses(jcas, n.getMarkClauses()) + "\n");
		return sb.toString();
	}

	static String process(AnalysisEngine ae, String document) throws Exception {
		JCas jcas = Documents.cas(ae.newJCas(), document);
		ae.process(jcas);
		// Appends the three files that the "outputs" settings write for the last document; the
		// binary tree file goes through Arrays.toString so its bytes can be compared as text.
		return describe(jcas) + StartTest.read("target/outputs/tree.xml") + StartTest.read("target/outputs/tree.lisp")
				+ Arrays.toString(Files.readAllBytes(Paths.get("target/outputs/tree.bin")));
	}

	@Test
	public void eachDocumentGetsTheTreeAndTheFilesThatItGetsAlone() throws Exception {
		// Emptying the folder first stops a file left by an earlier test from passing as this
		// run's output.
		StartTest.cleanOutputs();
		UaicDiscourseParser.language = "outputs";
		try {
			String alone = process(engine(), SECOND);
			AnalysisEngine ae = engine();
			// The result of FIRST is discarded; this call only leaves whatever state the engine
			// keeps between documents.
			process(ae, FIRST);
			assertEquals(alone, process(ae, SECOND));
		} finally {
			// The language field is static, so without this reset every later test would run with
			// the "outputs" settings.
			UaicDiscourseParser.language = "ro";
		}
	}
}
