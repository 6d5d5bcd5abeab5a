/*
 * Holds one discourse marker as ReadMarkers fills it: its word lemmas in order, a type with an
 * optional connect string, and counts of the nuclearity labels it was seen with. setTEXT appends a
 * word and updates both the marker's own length and a static maximum shared by all markers, while
 * addNuc accumulates label counts and getNucs picks the most frequent label. FRONT and BACK are
 * position constants.
 */
package uaic.discourse.parser.compute.trees;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Defines a marker, as a list of texts
 * The extern markers contains a connect string 
 */
public class Marker implements Serializable {

	private static final long serialVersionUID = 1L;
	
	final static String FRONT = "FRONT";
	final static String BACK = "BACK";
	
	public boolean isExt() {
		return ext;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public String getConnect() {
		return connect;
	}

	public void setConnect(String connect) {
		this.connect = connect;
	}

	public String getType() {
		return type;
	}

	public void setExt(boolean ext) {
		this.ext = ext;
	}

	public String getNuc() {
		return nuc;
	}

	public void setNuc(String markerType) {
		this.nuc = markerType;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public HashMap<String, Integer> getNucHash() {
		return nucHash;
	}

	/**
	 * Despite its name, this adds one word instead of replacing the list; markerLength counts the
	 * calls, and the static maxLength tracks the longest word list of any Marker.
	 */
	public void setTEXT(String TEXT) {
		this.TEXT.add(TEXT);
		markerLength++;
		if(this.TEXT.size() > maxLength)
			maxLength = this.TEXT.size();
	}

	public int getMarkerLength() {
		return markerLength;
	}

	public void setMarkerLength(int markerLength) {
		this.markerLength = markerLength;
	}

	private ArrayList<String> TEXT = new ArrayList<String>();
	private HashMap<String, Integer> nucHash = new HashMap<String, Integer>();
	private String position = "";
	private String nuc = "";
	private boolean ext = false;
	private String type = "int";
	private String connect;
	
	public ArrayList<String> getTEXT(){
		return this.TEXT;
	}
	
	/**
	 * Words are joined without separators before a case-insensitive comparison, so ["a","bc"]
	 * matches ["AB","c"].
	 */
	public boolean equalsText(Object aThat){
		if ( this == aThat ) return true;
		if ( !(aThat instanceof Marker) ) return false;
		Marker that = (Marker)aThat;
		String str1 = "";
		String str2 = "";
		for(String s : this.TEXT)
			str1 += s;
		for(String s : that.getTEXT())
			str2 += s;
		if(str1.equalsIgnoreCase(str2))
			return true;
		else return false;
		
	}
	
	/**
	 * value is used only on the first occurrence of mtype; each later call adds 1 whatever value
	 * is, so addNuc("N",5) followed by addNuc("N",7) leaves 6.
	 */
	public void addNuc(String mtype, int value) {
		if(this.nucHash.containsKey(mtype)) {
			Integer ii = new Integer(this.nucHash.get(mtype));
			ii++;
			this.nucHash.put(mtype, ii);
		} else {
			this.nucHash.put(mtype, value);
		}
	}
	
	/**
	 * Returns a one-element list holding the label with the highest count; starting from
	 * Integer.MIN_VALUE lets any count win the first comparison, ties go to whichever key HashMap
	 * iteration reaches first, and an empty map yields [""].
	 */
	public ArrayList<String> getNucs() {
		ArrayList<String> ret = new ArrayList<String>();
		int max = Integer.MIN_VALUE;
		String nuc = "";
		for (String t : this.nucHash.keySet()) {
			if(this.nucHash.get(t) > max) {
				nuc = t;
				max = this.nucHash.get(t);
			}
		}
		ret.add(nuc);
		return ret;
	}
	
	public String toString() {
		String ret = "";
		ret += this.TEXT;
		for(String t : this.nucHash.keySet())
			ret += t + ":" + this.nucHash.get(t) + "\n";
		return ret;
	}
	
	private int markerLength = 0;
	/**
	 * Shared by every Marker; no method here resets it, so it only grows.
	 */
	public static int maxLength = 0;
}
