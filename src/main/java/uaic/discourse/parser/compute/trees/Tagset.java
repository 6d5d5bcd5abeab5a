package uaic.discourse.parser.compute.trees;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import uaic.discourse.parser.initialisation.NP;

/**
 * SAX handler that loads tag lists. Tags in a tagset for PROPERNOUN, N and PRON go into
 * NP.typeHash as References.PROPERNOUN, NOUN and PRONOUN. Those for PUNCT go into
 * CreateDiscourseTrees.punct; others are dropped.
 */
public class Tagset extends DefaultHandler {
	private String tagsetFor = "";
	private boolean bTag = false;
	private StringBuilder tagText = new StringBuilder();

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		if (qName.equalsIgnoreCase("tagset")) {
			// getValue gives null for a missing "for" attribute, and the comparisons at the
			// closing tag then throw. Every tagset needs one.
			tagsetFor = atts.getValue("for");
		} else if (qName.equalsIgnoreCase("tag")) {
			bTag = true;
		}

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (qName.equalsIgnoreCase("S")) {
		}
		// Add the tag to the list
		if (qName.equalsIgnoreCase("tag")) {
			if(tagsetFor.equalsIgnoreCase("PROPERNOUN"))
			{
				NP.typeHash.put(tagText.toString(), References.PROPERNOUN);
			}else
			if(tagsetFor.equalsIgnoreCase("N"))
			{
				NP.typeHash.put(tagText.toString(), References.NOUN);				
			}else
			if(tagsetFor.equalsIgnoreCase("PRON"))
			{
				NP.typeHash.put(tagText.toString(), References.PRONOUN);
			}else
			if(tagsetFor.equalsIgnoreCase("PUNCT"))
			{
				CreateDiscourseTrees.punct.add(tagText.toString());
			}
			bTag = false;
			// A fresh buffer, so the next tag does not inherit this one's text.
			tagText = new StringBuilder();
			bTag = false;
		}
	}

	@Override
	public void characters(char ch[], int start, int length)
			throws SAXException {
		// The parser may deliver one element's text in several chunks, so it is appended and used
		// only at the closing tag. It is not trimmed.
		if (bTag) {
			// Collect the text inside the tag element
			tagText.append(ch, start, length);
		}
	}
}
