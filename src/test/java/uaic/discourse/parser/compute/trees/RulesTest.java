/*
 * Tests the tree-building rules piece by piece: the combination generator, the decisions that
 * discourse markers give, the builders' handling of open substitution nodes, the scoring, and the
 * XML echo of parsed words. Most tests call new Start().start on a short document and then read
 * static results such as Start.root, DiscourseParser.xml or ParagraphList.allsentences. Each of
 * those reads therefore sees only the most recent start call. Some tests call the builders or
 * Evaluation directly on hand-made Node trees built with the leaf and substitution helpers.
 */
package uaic.discourse.parser.compute.trees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import uaic.discourse.parser.Documents;
import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.ParagraphList;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.initialisation.Word;
import uaic.discourse.parser.start.Start;
import uaic.discourse.parser.start.StartTest;

public class RulesTest {

	/**
	 * Runs one parse with the "ro" settings before any test, so the tests that call the builders
	 * directly run with whatever settings that parse loaded.
	 */
	@BeforeClass
	public static void loadTheRomanianMarkers() {
		new Start().start(Documents.xml("Ploua/Vm/ploua ./PERIOD"), StartTest.url("ro"));
	}

	/**
	 * Collects, as text, every index array that CombinationGenerator yields until hasMore turns
	 * false.
	 */
	static List<String> sets(int n, int r) {
		List<String> sets = new ArrayList<>();
		CombinationGenerator g = new CombinationGenerator(n, r);
		while (g.hasMore())
			sets.add(Arrays.toString(g.getNext()));
		return sets;
	}

	@Test
	public void combinationsAreTheIndexSetsInLexicographicOrder() {
		// Choosing 2 of 4 gives all six pairs in lexicographic order. Choosing all 3 of 3 gives
		// one set, choosing 0 gives one empty set, and choosing 3 of 2 gives none.
		assertEquals("[[0, 1], [0, 2], [0, 3], [1, 2], [1, 3], [2, 3]]", sets(4, 2).toString());
		assertEquals("[[0, 1, 2]]", sets(3, 3).toString());
		assertEquals("[[]]", sets(3, 0).toString());
		assertEquals("[]", sets(2, 3).toString());
	}

	@Test
	public void everyPassOverTheClausePairsOffersEveryRelationAtItsFirstThreeUnmarkedPairs() {
		// Four identical "el veni" clauses carry no marker, so every pair of clauses is unmarked.
		Sentence s = new Sentence();
		for (int i = 0; i < 4; i++)
			s.addClause(clause("el", "veni"));
		CreateSentenceTreesCombinatorics combinatorics = new CreateSentenceTreesCombinatorics();
		assertEquals(27, combinatorics.computeArrayListClauseRelation(new ArrayList<Relation>(), s).size());
		// A second call on a fresh list must give the same count, so the first pass must leave
		// nothing behind that changes the next.
		assertEquals(27, combinatorics.computeArrayListClauseRelation(new ArrayList<Relation>(), s).size());
	}

	/**
	 * Builds a Clause that has only lemmas, with no text, tag or id, which is enough for the
	 * marker rules tested here.
	 */
	static Clause clause(String... lemmas) {
		Clause c = new Clause();
		for (String lemma : lemmas) {
			Word w = new Word();
			w.setLEMMA(lemma);
			c.addWord(w);
		}
		return c;
	}

	static String decision(Decision d) {
		return d.isDecision() ? d.getType() + " " + d.getRelation() : "none";
	}

	/**
	 * A plain "el veni" clause goes first so that the tested clause is the second clause of its
	 * sentence; the flag is passed straight to verifySentence.
	 */
	static String clauseDecision(boolean sentenceDecision, String... lemmas) {
		Sentence s = new Sentence();
		s.addClause(clause("el", "veni"));
		Clause c = clause(lemmas);
		s.addClause(c);
		return decision(new CreateSentenceTreesIncremental().verifySentence(c, sentenceDecision));
	}

	/**
	 * Wraps the lemmas in a one-clause sentence and asks CreateParagraphTrees for the decision at
	 * the sentence's start.
	 */
	static String sentenceDecision(String... lemmas) {
		Sentence s = new Sentence();
		s.addClause(clause(lemmas));
		return decision(new CreateParagraphTrees().verifySentence(s));
	}

	@Test
	public void markersGiveTheirDecisions() {
		// inside a sentence: at a clause's start and at its end
		assertEquals("adjunction [N_S]", clauseDecision(false, "pentru", "că", "ploua", "."));
		assertEquals("adjunction [N_N]", clauseDecision(false, ",", "dar", "el", "rămâne"));
		assertEquals("substitution [S_N]", clauseDecision(false, "dacă", "ploua"));
		assertEquals("adjunction [N_N]", clauseDecision(false, "el", "citi", "de", "asemenea", "."));
		// "dar" in the middle of a clause gives no decision, although after a comma at the
		// clause's start it gave adjunction [N_N].
		assertEquals("none", clauseDecision(false, "el", "dar", "citi"));
		Clause first = clause("dacă", "ploua");
		new Sentence().addClause(first);
		// The same "dacă" clause that gave substitution [S_N] as a second clause gets no decision
		// when it is alone in its sentence and checked with the flag set.
		assertEquals("none", decision(new CreateSentenceTreesIncremental().verifySentence(first, true)));
		// at a sentence's start, of one word and of more than the longest internal marker
		assertEquals("adjunction [N_N]", sentenceDecision("totuși", ",", "el", "veni"));
		assertEquals("adjunction [N_S]", sentenceDecision("prin", "urmare", ",", "el", "veni"));
		assertEquals("adjunction [N_N]", sentenceDecision("pe", "de", "alt", "parte", ",", "el", "veni"));
		assertEquals("substitution [N_N]", sentenceDecision("întâi", ",", "el", "veni"));
		assertEquals("substitution [N_S]", sentenceDecision("în", "primul", "rând", ",", "el", "veni"));
		// "dar" at the start of a sentence gives no decision, unlike "dar" after a comma at the
		// start of a clause.
		assertEquals("none", sentenceDecision("dar", "el", "veni"));
	}

	/**
	 * The type of the node that joins the span ending with clause a to the span starting with
	 * clause b.
	 */
	static String relation(Node n, String a, String b) {
		// The adjacent pair a, b is joined by exactly one node, whose left span ends with a and
		// whose right span starts with b. The search tries this node, then the left subtree, then
		// the right one, and returns null if a and b are absent or not adjacent.
		if (n.getKind() == Node.CLAUSE)
			return null;
		List<String> left = n.getOrderedFrontierList(n.getLeft());
		if (left.get(left.size() - 1).equals(a) && n.getOrderedFrontierList(n.getRight()).get(0).equals(b))
			return n.getType();
		String found = relation(n.getLeft(), a, b);
		return found != null ? found : relation(n.getRight(), a, b);
	}

	/**
	 * Bars split this into ten clauses, C0 to C9. The checks below expect "pentru că" (C0-C1), "de
	 * asemenea" (C2-C3), "Prin urmare" (C3-C4), "Totuși" (C4-C5), "Întâi" (C6-C7) and "În primul
	 * rând" (C8-C9) to name the relation that joins each pair.
	 */
	static final String MARKED = "Maria/Np#m a/Va/avea plecat/Vm/pleca ,/COMMA | pentru/Sp că/Cs ploua/Vm ./PERIOD"
			+ " || Ion/Np#i a/Va/avea rămas/Vm/rămâne acasă/Rg ,/COMMA | el/Pp#i a/Va/avea citit/Vm/citi cartea/Nc/carte#c de/Sp asemenea/Rg ./PERIOD"
			+ " || Prin/Sp/prin urmare/Nc/urmare ,/COMMA Maria/Np#m a/Va/avea revenit/Vm/reveni ./PERIOD"
			+ " || Totuși/Rg/totuși ,/COMMA Ion/Np#i nu/Qz a/Va/avea plecat/Vm/pleca ./PERIOD"
			+ " || Întâi/Rg/întâi ,/COMMA Maria/Np#m a/Va/avea gătit/Vm/găti ./PERIOD || Ion/Np#i a/Va/avea mâncat/Vm/mânca ./PERIOD"
			+ " || În/Sp/în primul/Mo/primul rând/Nc/rând ,/COMMA ea/Pp#m a/Va/avea dormit/Vm/dormi ./PERIOD || El/Pp#i a/Va/avea citit/Vm/citi ./PERIOD";

	/**
	 * There is no marker in these six clauses over two sentences, so the combinatorial builder has
	 * only its scores to choose the relations from.
	 */
	static final String UNMARKED = "Maria/Np#m a/Va/avea gătit/Vm/găti supa/Nc/supă#s | Ion/Np#i a/Va/avea mâncat/Vm/mânca supa/Nc/supă#s"
			+ " | Maria/Np#m a/Va/avea râs/Vm/râde ./PERIOD || Ion/Np#i a/Va/avea plecat/Vm/pleca"
			+ " | Maria/Np#m a/Va/avea rămas/Vm/rămâne | Ion/Np#i a/Va/avea revenit/Vm/reveni ./PERIOD";

	@Test
	public void markersNameTheRelationsOfTheTreeWithEitherSentenceBuilder() {
		// Each settings folder is parsed twice, and the second parse must print exactly the tree
		// of the first, besides naming the same relations.
		for (String settings : new String[] { "ro", "comb" }) {
			String first = null;
			for (int parse = 0; parse < 2; parse++) {
				new Start().start(Documents.xml(MARKED), StartTest.url(settings));
				Node root = Start.root;
				assertEquals(settings, Node.N_S, relation(root, "C0", "C1"));
				assertEquals(settings, Node.N_N, relation(root, "C2", "C3"));
				assertEquals(settings, Node.N_S, relation(root, "C3", "C4"));
				assertEquals(settings, Node.N_N, relation(root, "C4", "C5"));
				assertEquals(settings, Node.N_N, relation(root, "C6", "C7"));
				assertEquals(settings, Node.N_S, relation(root, "C8", "C9"));
				if (first == null)
					first = root.printClauseTree();
				assertEquals(settings, first, root.printClauseTree());
			}
		}
	}

	@Test
	public void theCombinatorialBuilderGivesTheSameTreesOnASecondParse() {
		new Start().start(Documents.xml(UNMARKED), StartTest.url("comb"));
		String first = Start.root.printClauseTree();
		// The same document under the same settings must give the same tree, so the first parse
		// must leave no state that changes the second.
		new Start().start(Documents.xml(UNMARKED), StartTest.url("comb"));
		assertEquals(first, Start.root.printClauseTree());
	}

	@Test
	public void aDocumentOfOneSentenceThatOpensWithASubstitutionMarkerGetsItsTree() {
		new Start().start(Documents.xml("Întâi/Rg/întâi ,/COMMA Maria/Np#m a/Va/avea gătit/Vm/găti ./PERIOD"), StartTest.url("ro"));
		// A one-clause document gets the leaf C0 itself as its root, even though "Întâi" opens a
		// substitution.
		assertEquals("C0", Start.root.getClause());
		new Start().start(Documents.xml("Întâi/Rg/întâi ,/COMMA Maria/Np#m a/Va/avea gătit/Vm/găti ,/COMMA | pentru/Sp că/Cs ploua/Vm ./PERIOD"),
				StartTest.url("ro"));
		// Each inner node prints a five-character label such as " S_N " before its children, so
		// substring(5) drops the root's relation and leaves the two leaves.
		assertEquals(":C0::C1:", Start.root.printClauseTree().substring(5));
	}

	/**
	 * Makes an empty node marked as an open substitution place; with sentences set, it is also
	 * marked as a sentence-level node.
	 */
	static Node substitution(boolean sentences) {
		Node n = new Node();
		n.setSubstitution(Node.SUBSTITUTION);
		if (sentences)
			n.setSentence(Node.SENTENCE);
		return n;
	}

	/**
	 * At sentence level the leaf also gets a sentence id made from its clause id, such as "SC0".
	 */
	static Node leaf(String clause, boolean sentences) {
		Node n = new Node(clause);
		if (sentences) {
			n.setSentence(Node.SENTENCE);
			n.setSentenceID("S" + clause);
		}
		return n;
	}

	/**
	 * Printing the trees lets a HashSet count how many distinct trees a builder returned.
	 */
	static List<String> trees(List<Node> nodes) {
		List<String> trees = new ArrayList<>();
		for (Node n : nodes)
			trees.add(n.printClauseTree());
		return trees;
	}

	@Test
	public void adjoiningBesideNestedOpenSubstitutionNodesKeepsEveryCandidate() {
		ArrayList<String> relations = new ArrayList<>(Arrays.asList(Node.N_N, Node.N_S, Node.S_N));
		ArrayList<String> substitution = new ArrayList<>(Arrays.asList(Node.N_N));
		for (boolean sentences : new boolean[] { false, true }) {
			// The open node's sibling holds an open node of its own.
			Node pdt = new Node(Node.N_N, new Node(Node.N_S, leaf("C0", sentences), substitution(sentences)), substitution(sentences));
			Node edt = leaf("C1", sentences);
			List<Node> alpha, beta;
			// The sentence-level case uses CreateParagraphTrees, and the clause-level case uses
			// CreateSentenceTreesIncremental with a fresh Marker.
			if (sentences) {
				CreateParagraphTrees paragraph = new CreateParagraphTrees();
				alpha = paragraph.recursiveSiblingHasSubstitutionNodeAlpha(pdt, edt, relations);
				beta = paragraph.recursiveSiblingHasSubstitutionNodeBeta(pdt, edt, substitution, relations);
			} else {
				CreateSentenceTreesIncremental incremental = new CreateSentenceTreesIncremental();
				alpha = incremental.recursiveSiblingHasSubstitutionNodeAlpha(pdt, edt, relations, new Marker());
				beta = incremental.recursiveSiblingHasSubstitutionNodeBeta(pdt, edt, substitution, relations, new Marker());
			}
			// Duplicate trees collapse in the set, so fewer than three distinct trees here would
			// mean a candidate was lost or repeated.
			assertEquals(3, new HashSet<>(trees(alpha)).size());
			assertEquals(3, new HashSet<>(trees(beta)).size());
		}
	}

	@Test
	public void aSubstitutionMarkerWithoutRoomIsDroppedForItsOwnClauseOnly() {
		// No tree has room at C3 for the node that its "dacă" opens; C4 may still be adjoined
		// beside the node that C0 opened, which C5 then fills.
		new Start().start(Documents.xml("dacă/Cs el/Pp#i venea/Vm/veni ,/COMMA | pentru/Sp că/Cs ea/Pp#m venea/Vm/veni ,/COMMA"
				+ " | dacă/Cs Maria/Np#m venea/Vm/veni ,/COMMA | dacă/Cs ea/Pp#m venea/Vm/veni ,/COMMA | Maria/Np#m venea/Vm/veni ,/COMMA"
				+ " | el/Pp#i venea/Vm/veni ./PERIOD"), StartTest.url("ro"));
		assertEquals(" S_N  N_S :C0: N_N  N_N :C1: S_N :C2::C3::C4::C5:", Start.root.printClauseTree());
	}

	@Test
	public void theBackwardCenterIsTheFirstClausesHighestRankedEntityThatTheSecondRealizes() {
		// Maria, first in C0, is realized in C1 after Ion, which C1 prefers: retaining, not a shift.
		new Start().start(Documents.xml("Maria/Np#m vedea/Vm/vedea Ion/Np#i ,/COMMA | Ion/Np#i vedea/Vm/vedea Maria/Np#m ./PERIOD"),
				StartTest.url("ro"));
		// The clauses C0 and C1 refer to the sentence that the start call above has just parsed.
		Node tree = new Evaluation(new Node(Node.N_N, leaf("C0", false), leaf("C1", false))).evaluateClauses();
		assertEquals(Centering.RETAINING, tree.getCenteringScore(), 1e-6);
	}

	@Test
	public void aWordWithAnAmpersandOrAQuoteIsReadWholeAndEchoedEncoded() throws Exception {
		new Start().start(Documents.xml("AT&amp;T/Np#a a/Va/avea spus/Vm/spune &quot;/QUOT/&quot; ./PERIOD"), StartTest.url("ro"));
		String echo = DiscourseParser.xml.toString();
		// The echo keeps "&amp;" encoded in both the lowercased lemma and the word text.
		assertTrue(echo.contains(" LEMMA=\"at&amp;t\" POS=\"Np\" end=\"8\" start=\"0\">AT&amp;T</W>"));
		assertTrue(echo.contains(" LEMMA=\"&quot;\" POS=\"QUOT\""));
		// Closed with </DOCUMENT>, the echo must parse as well-formed XML, or the SAX parser
		// throws.
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(echo + "</DOCUMENT>")), new DefaultHandler());
		// After parsing, the word's text holds the decoded "&", not the entity.
		assertEquals("AT&T", ParagraphList.allsentences.get(0).getClauses().get(0).getWords().get(0).getTEXT());
	}

	@Test
	public void anOpenSubstitutionNodeLowersTheScore() {
		// Every weight except SUB is set to zero, so only the substitution term can make the two
		// scores differ; these fields are static and keep these values after the test.
		Node.CT = Node.REF = Node.ADJ_INT = Node.ADJ_EXT = Node.V_CT = Node.V_REF = Node.LIMIT = 0;
		Node.SUB = 1;
		Node open = new Evaluation(new Node(Node.N_N, leaf("C0", false), substitution(false))).evaluateClauses();
		Node filled = new Evaluation(new Node(Node.N_N, leaf("C0", false), leaf("C1", false))).evaluateClauses();
		assertTrue(open.getTotalScoreIntern() < filled.getTotalScoreIntern());

		// Evaluates the same pair at sentence level, through evaluateSentences and the external
		// score.
		open = new Evaluation(new Node(Node.N_N, leaf("C0", true), substitution(true))).evaluateSentences();
		filled = new Evaluation(new Node(Node.N_N, leaf("C0", true), leaf("C1", true))).evaluateSentences();
		assertTrue(open.getTotalScoreExtern() < filled.getTotalScoreExtern());
	}

	@Test
	public void aParagraphWithOtherAttributesParsesAndEchoesThem() {
		String xml = Documents.xml("Ploua/Vm/ploua ./PERIOD").replace("<P ID=\"P0\">", "<P ID=\"P0\" TYPE=\"intro\">");
		new Start().start(xml, StartTest.url("ro"));
		assertEquals("C0", Start.root.getClause());
		// The echo must repeat the paragraph tag with its extra attribute right after HEAD, and
		// the bare tag must not appear.
		assertTrue(DiscourseParser.xml.toString().startsWith(DiscourseParser.HEAD + "<P ID=\"P0\" TYPE=\"intro\">\n<S ID=\"S0\">"));
		assertFalse(DiscourseParser.xml.toString().contains("<P ID=\"P0\">"));
	}
}
