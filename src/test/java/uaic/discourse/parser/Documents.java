/*
 * Reads a compact spec into paragraphs, sentences, clauses and tokens, giving each token character
 * offsets in a rebuilt text. It then writes that structure two ways: as annotations in a JCas, and
 * as the engine's XML. Both go through the same constructor, so their offsets agree. Coreference
 * chains are kept in LinkedHashMaps in order of first mention, so chain numbering follows the text
 * in both outputs.
 */
package uaic.discourse.parser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.cas.FSArray;
import org.ixnomex.shared.syntactic.RichToken;
import org.ixnomex.shared.syntactic.Sentence;

import uaic.uimatypes.Clause;
import uaic.uimatypes.CoreferenceChain;
import uaic.uimatypes.NpChunkWithHead;

/**
 * Test documents written as paragraphs " ||| ", sentences " || ", clauses " | " and tokens
 * "form[/POS[/lemma]][#chain]": a token with #chain is a one-word NP, its own head, in that
 * coreference chain. The lemma defaults to the form in lower case, the POS to Nc for an NP and to X
 * otherwise. Punctuation is written without a space before it.
 */
public class Documents {

	static class Token {
		String form, pos, lemma, chain;
		/**
		 * Character offsets into text; end is exclusive.
		 */
		int begin, end;
	}

	String text = "";
	List<List<List<List<Token>>>> paragraphs = new ArrayList<>();

	Documents(String spec) {
		for (String p : spec.split(" \\|\\|\\| ")) {
			List<List<List<Token>>> sentences = new ArrayList<>();
			for (String s : p.split(" \\|\\| ")) {
				List<List<Token>> clauses = new ArrayList<>();
				for (String c : s.split(" \\| ")) {
					List<Token> tokens = new ArrayList<>();
					for (String t : c.trim().split(" ")) {
						Token token = new Token();
						// The "#" split comes before the "/" split, so "Ion/Np#a" gives form Ion,
						// POS Np, lemma ion and chain a.
						String[] chain = t.split("#");
						String[] parts = chain[0].split("/");
						token.form = parts[0];
						token.chain = chain.length > 1 ? chain[1] : null;
						token.pos = parts.length > 1 ? parts[1] : token.chain != null ? "Nc" : "X";
						token.lemma = parts.length > 2 ? parts[2] : token.form.toLowerCase();
						// Every token but the first gets a space before it unless it is all
						// punctuation: "Ion vine ." becomes "Ion vine.", with "vine" at 4..8 and
						// "." at 8..9.
						if (!text.isEmpty() && !token.form.matches("\\p{Punct}+"))
							text += " ";
						token.begin = text.length();
						text += token.form;
						token.end = text.length();
						tokens.add(token);
					}
					clauses.add(tokens);
				}
				sentences.add(clauses);
			}
			paragraphs.add(sentences);
		}
	}

	/**
	 * The document's annotations as the upstream annotators give them.
	 */
	public static JCas cas(JCas jcas, String spec) {
		Documents d = new Documents(spec);
		jcas.setDocumentText(d.text);
		jcas.setDocumentLanguage("ro");
		Map<String, List<NpChunkWithHead>> chains = new LinkedHashMap<>();
		for (List<List<List<Token>>> p : d.paragraphs)
			for (List<List<Token>> s : p) {
				// A sentence runs from its first clause's first token to its last clause's last
				// token.
				new Sentence(jcas, first(s).begin, last(s).end).addToIndexes();
				for (List<Token> c : s) {
					new Clause(jcas, c.get(0).begin, c.get(c.size() - 1).end).addToIndexes();
					for (Token t : c) {
						RichToken token = new RichToken(jcas, t.begin, t.end);
						token.setPosString(t.pos);
						token.setBase(t.lemma);
						token.addToIndexes();
						if (t.chain != null) {
							NpChunkWithHead np = new NpChunkWithHead(jcas, t.begin, t.end);
							np.setHeadToken(token);
							np.addToIndexes();
							// Tokens are visited left to right, so each chain's mention list is in
							// text order.
							chains.computeIfAbsent(t.chain, k -> new ArrayList<>()).add(np);
						}
					}
				}
			}
		for (List<NpChunkWithHead> mentions : chains.values()) {
			// A chain's span runs from its first mention's begin to its last mention's end.
			CoreferenceChain chain = new CoreferenceChain(jcas, mentions.get(0).getBegin(),
					mentions.get(mentions.size() - 1).getEnd());
			FSArray de = new FSArray(jcas, mentions.size());
			for (int i = 0; i < mentions.size(); i++)
				de.set(i, mentions.get(i));
			chain.setDe(de);
			chain.addToIndexes();
		}
		return jcas;
	}

	/**
	 * The document in the project's XML, one P per paragraph, with ids numbered through the
	 * document as the engine numbers them.
	 */
	public static String xml(String spec) {
		Documents d = new Documents(spec);
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><DOCUMENT>");
		Map<String, List<String>> chains = new LinkedHashMap<>();
		// These counters run through the whole document and are never reset. So ids are unique,
		// and the first sentence of a second paragraph continues the numbering.
		int np = 0, w = 0, s = 0, c = 0, p = 0;
		for (List<List<List<Token>>> paragraph : d.paragraphs) {
			sb.append("<P ID=\"P" + p++ + "\">");
			for (List<List<Token>> sentence : paragraph) {
				sb.append("<S ID=\"S" + s++ + "\">");
				for (List<Token> clause : sentence) {
					sb.append("<CLAUSE ID=\"C" + c++ + "\">");
					for (Token t : clause) {
						String word = "<W ID=\"W" + w + "\" LEMMA=\"" + t.lemma + "\" POS=\"" + t.pos + "\" end=\""
								+ t.end + "\" start=\"" + t.begin + "\">" + t.form + "</W>";
						if (t.chain != null) {
							List<String> chain = chains.computeIfAbsent(t.chain, k -> new ArrayList<>());
							chain.add("NP" + np);
							// The ref index is the chain's position among chains by first mention.
							// That is the same key order the DE elements below follow, so
							// ref="DE1" always names the second DE written.
							word = "<NP ID=\"NP" + np++ + "\" HEADID=\"W" + w + "\" ref=\"DE"
									+ new ArrayList<>(chains.keySet()).indexOf(t.chain) + "\">" + word + "</NP>";
						}
						// w advances for every token, while np advances only for tokens in a
						// chain.
						w++;
						sb.append(word);
					}
					sb.append("</CLAUSE>");
				}
				sb.append("</S>");
			}
			sb.append("</P>");
		}
		int de = 0;
		for (List<String> chain : chains.values())
			sb.append("<DE ID=\"DE" + de++ + "\" reList=\"" + String.join(",", chain) + "\"/>");
		return sb.append("</DOCUMENT>").toString();
	}

	/**
	 * Needs a non-empty first clause; split always returns at least one element, so each clause
	 * holds at least one token.
	 */
	private static Token first(List<List<Token>> sentence) {
		return sentence.get(0).get(0);
	}

	private static Token last(List<List<Token>> sentence) {
		List<Token> clause = sentence.get(sentence.size() - 1);
		return clause.get(clause.size() - 1);
	}
}
