/*
 * Reads an annotated XML document through SAX callbacks and builds paragraph, sentence, clause,
 * noun-phrase, word and DE objects from the P, S, CLAUSE, NP, W and DE elements. At the same time
 * it writes a copy of the markup into the static builder xml. Each end tag attaches the finished
 * object to its parent. Paragraphs go to ParagraphList when they close, and DEs go to DEList as
 * soon as they open. Because of this, elements must nest as P > S > CLAUSE > NP/W, or the parent
 * fields are null or stale when the end tags run.
 */
package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.DE;
import uaic.discourse.parser.initialisation.DEList;
import uaic.discourse.parser.initialisation.NP;
import uaic.discourse.parser.initialisation.Paragraph;
import uaic.discourse.parser.initialisation.ParagraphList;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.initialisation.Word;

/**		XML PARSER
 */
public class DiscourseParser extends DefaultHandler  
{
	/**
	 * These hold the most recently opened P, S and CLAUSE; endElement adds children to whichever
	 * object is current.
	 */
	private Paragraph paragraph;
	private Sentence sentence;
	private Clause clause;
	/**
	 * Holds the NPs opened in the current clause that have not yet closed, in opening order. It is
	 * replaced at each CLAUSE start.
	 */
	private ArrayList<NP> npList;
	private Word word;
	private DE de;
	/**
	 * Counts the open NPs; after the decrement in endElement it is the list index of the innermost
	 * open NP.
	 */
	private int bNp;
	/**
	 * True only between a W start tag and its end tag; characters uses it to decide whether to
	 * keep text.
	 */
	private boolean bW;
	/**
	 * Gives the running position of each NP in its clause. It restarts at 0 at every CLAUSE start.
	 */
	private int poz;
	
	static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DOCUMENT>\n";
	/**
	 * Static, so every handler instance appends to the same echo until startDocument replaces it.
	 */
	static StringBuilder xml = new StringBuilder(HEAD);
	
	/**
	 * Each parse begins a new echo.
	 */
	@Override
	public void startDocument() throws SAXException {
		xml = new StringBuilder(HEAD);
	}
	
	/**
	 * The SAX parser hands on text and attribute values decoded, so the echo encodes them again;
	 * null is echoed as "null".
	 */
	static String escape(String s) {
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException{
				
		String type, id, nodes, R;
		if(qName.equalsIgnoreCase("P")) {
			// Attribute names are tried in upper case first, then in lower case; if both are
			// absent the value is null and is echoed as "null".
			id= "";
			if(atts.getValue("ID")!=null)
				id = atts.getValue("ID");
			else
				id = atts.getValue("id");
			
			String add = "";
			// ID is skipped in any letter case because it is already written first.
			for(int i = 0; i < atts.getLength(); i++)
				if(!(atts.getQName(i).equalsIgnoreCase("ID"))) {
					add = add + " " + atts.getQName(i) + "=\"" + escape(atts.getValue(i)) + "\"";
				}
			
			paragraph = new Paragraph();
			paragraph.setID(id);	
			xml.append("<P ID=\"" + escape(id) + "\"" + add + ">\n");
		}
		else if(qName.equalsIgnoreCase("S")) {
			id= "";
			if(atts.getValue("ID")!=null)
				id = atts.getValue("ID");
			else
				id = atts.getValue("id");
					
			sentence = new Sentence();
			sentence.setID(id);
			// Only ID is echoed for S; any other attributes are dropped.
			xml.append("<S ID=\"" + escape(id) + "\">\n");
		}
		else if(qName.equalsIgnoreCase("CLAUSE")) {
			poz= 0;
			npList = new ArrayList<NP>();
			id= "";
			if(atts.getValue("ID")!=null)
				id = atts.getValue("ID");
			else
				id = atts.getValue("id");
			
			if(atts.getValue("TYPE")!=null)
				type = atts.getValue("TYPE");
			else
				type = atts.getValue("type");
			
			clause = new Clause();
			clause.setId(id);
			clause.setType(type);

			xml.append("<CLAUSE ID=\"" + escape(id) + "\" TYPE=\"" + escape(type) + "\">\n");
		}
		else if(qName.equalsIgnoreCase("NP")) {
			NP np = new NP();
			// NPs are numbered in the order their start tags appear, whether nested or not; for
			// example, the third NP opened in a clause gets 2.
			np.setPoz(poz++);
			bNp++;
			id = nodes = R = "";
			
			if(atts.getValue("ID")!=null)
				id = atts.getValue("ID");
			else
				id = atts.getValue("id");
			
			if(atts.getValue("HEADID")!=null)
				nodes = atts.getValue("HEADID");
			else
				nodes = atts.getValue("headid");
			
			if(atts.getValue("REF")!=null)
				R = atts.getValue("REF");
			else
				R = atts.getValue("ref");
			
			np.setID(id);
			np.setHEADID(nodes);
			np.setRef(R);
			
			String add = "";
			// Attributes other than ID, HEADID and REF are stored on the NP and also echoed.
			for(int i = 0; i < atts.getLength(); i++)
				if(!(atts.getQName(i).equalsIgnoreCase("ID")||atts.getQName(i).equalsIgnoreCase("HEADID")||atts.getQName(i).equalsIgnoreCase("REF"))){
					np.addAttrs(atts.getQName(i), atts.getValue(i));
					add = add + " " + atts.getQName(i) + "=\"" + escape(atts.getValue(i)) + "\"";
				}
				
			npList.add(np);
		
			xml.append("<NP ID=\"" + escape(id) + "\" HEADID=\"" + escape(nodes) + "\" REF=\"" + escape(R) + "\"" + add + ">\n");
		}
		else if(qName.equalsIgnoreCase("W")) {
			word = new Word();	
			bW = true;
			String lemma = "";
			String tag = "";
			id = "";
			if(atts.getValue("ID")!=null)
				id = atts.getValue("ID");
			else
				id = atts.getValue("id");
			
			if(atts.getValue("LEMMA")!=null)
				lemma= atts.getValue("LEMMA");
			else
				lemma = atts.getValue("lemma");
			
			// The POS attribute is looked up under Word.TAG exactly as declared, then in lower
			// case, then in upper case, and is echoed as POS.
			if(atts.getValue(Word.TAG)!=null)
				tag= atts.getValue(Word.TAG);
			else
				if(atts.getValue(Word.TAG.toLowerCase())!=null)
					tag = atts.getValue(Word.TAG.toLowerCase());
				else
					tag = atts.getValue(Word.TAG.toUpperCase());
			
			word.setID(id);
			word.setLEMMA(lemma);
			word.setPOS(tag);
				
			String add="";
			for(int i = 0; i < atts.getLength(); i++)
				if(!(atts.getQName(i).equalsIgnoreCase("ID")||atts.getQName(i).equalsIgnoreCase("LEMMA")
						||atts.getQName(i).equalsIgnoreCase(Word.TAG))) {
					word.addAttrs(atts.getQName(i), atts.getValue(i));
					add = add + " " + atts.getQName(i) + "=\"" + escape(atts.getValue(i)) + "\"";
				}

			// There is no newline here, so the word text is echoed directly after the start tag.
			xml.append("<W ID=\"" + escape(id) + "\" LEMMA=\"" + escape(lemma) + "\" POS=\"" + escape(tag) + "\"" + add + ">");
		}
		else if(qName.equalsIgnoreCase("DE")) {
			de = new DE();
			id = R= "";
			if(atts.getValue("ID")!=null)
				id = atts.getValue("ID");
			else
				id = atts.getValue("id");
			
			// The lower-case fallback is spelled "reList". RELIST is echoed a second time through
			// add, because only ID is excluded from that list.
			if(atts.getValue("RELIST")!=null)
				R = atts.getValue("RELIST");
			else
				R = atts.getValue("reList");
			
			de.setID(id);
			de.setReList(R);
			
			String add = "";
			for(int i = 0; i < atts.getLength(); i++)
				if(!(atts.getQName(i).equalsIgnoreCase("ID"))) {
					de.addAttrs(atts.getQName(i), atts.getValue(i));
					add = add + " " + atts.getQName(i) + "=\"" + escape(atts.getValue(i)) + "\"";
				}
				
			// The DE is registered globally at once, not attached to any paragraph or clause; its
			// echo is self-closing.
			DEList.addDE(de);			
			xml.append("<DE ID=\"" + escape(id) + "\"" + add + " />\n");
		}
	}
	
	@Override
    public void endElement(String uri, String localName, String qName) throws SAXException 
	{	
		if (qName.equalsIgnoreCase("S")) {
			paragraph.addSentence(sentence);
			xml.append("</S>\n");
		}
		else if (qName.equalsIgnoreCase("CLAUSE")) {
			// Closing the clause clears the open-NP count, because each NP was already added to
			// the clause when it closed.
			bNp = 0;
			sentence.addClause(clause);
			xml.append("</CLAUSE>\n");
		}
		else if (qName.equalsIgnoreCase("NP")) {
			// Example: NP1 opens (index 0, count 1) and NP2 opens (index 1, count 2). When NP2
			// closes the count drops to 1, so get(1) is NP2 and it is removed. When NP1 closes,
			// get(0) is NP1.
			bNp--;			
			clause.addNp(npList.get(bNp));
			npList.remove(bNp);
			xml.append("</NP>\n");
		}
		else if (qName.equalsIgnoreCase("W")) {
			// The word is added to every NP still open, so nested NPs each receive it. It is
			// always added to the clause.
			if(bNp > 0)
				for(NP np:npList)
					np.addWord(word);
			clause.addWord(word);
			bW = false;
			xml.append("</W>\n");
		}
		else if (qName.equalsIgnoreCase("P")) {
			ParagraphList.addParagraph(paragraph);
			xml.append("</P>\n");
		}
		else if (qName.equalsIgnoreCase("DOCUMENT")) {
		}
	}
	
	@Override
    public void characters(char[] ch, int start, int length) throws SAXException 
	{
		// The parser may hand on a word's text in several callbacks, so they are joined; text
		// outside W elements is neither stored nor echoed.
		if(bW) {
			String text = new String(ch, start, length);
			word.setTEXT(word.getTEXT() == null ? text : word.getTEXT() + text);
			xml.append(escape(text));
		}
	}
}
