/*
 * SAX handler that builds Marker objects from MARKER elements: W children add lemmas, T children
 * add nuclearity counts, and a closing MARKER files the marker into the internal or external
 * MarkersList registry according to its TYPE attribute. The current marker is held in m, so W and
 * T elements must appear inside a MARKER.
 */
package uaic.discourse.parser.compute.trees;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ReadMarkers extends DefaultHandler{

	private Marker m;
	/**
	 * Static, so its value is shared by all handler instances between a MARKER's start tag and its
	 * end tag.
	 */
	public static boolean ext = false;
	
	public void startElement(String namespaceURI, 
            String localName, String qName, Attributes atts) throws SAXException {
		 if (qName.equalsIgnoreCase("MARKER")) {
			 this.m = new Marker();
			 String type = atts.getValue("TYPE");
			 // Any TYPE other than ext (ignoring case) counts as internal; a missing TYPE
			 // attribute makes getValue return null, and the call then throws.
			 if(type.equalsIgnoreCase("ext"))
				 this.ext = true;
			 else this.ext = false;
			 this.m.setType(type);
			 if(this.ext){
				 String connect = atts.getValue("CONNECT");
				 this.m.setConnect(connect);
			 }
		 }
		 else if (qName.equalsIgnoreCase("TEXT")) {
			 
		 }
		 else if (qName.equalsIgnoreCase("W")) {
			 this.m.setTEXT(atts.getValue("LEMMA"));
		 }
		 else if (qName.equalsIgnoreCase("T")) {
			 // CASES must parse as an integer or a NumberFormatException is thrown; it sets the
			 // count only on a label's first T element, as Marker.addNuc shows.
			 this.m.addNuc(atts.getValue("NUC"), Integer.parseInt(atts.getValue("CASES")));
		 }
	}
	
	public  void endElement(String uri, String localName,
	        String qName) throws SAXException {
		 if (qName.equalsIgnoreCase("TEXT")) {
	            
	        }
		 else if (qName.equalsIgnoreCase("MARKER")) {
			 if(!this.ext){
				 this.m.setExt(false);
				 MarkersList.addMarker(this.m);
			 } else {
				 this.m.setExt(true);
				 MarkersList.addMarkerExt(this.m);
			 }
			 
	     }
	}
		

}
