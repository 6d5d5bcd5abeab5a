/*
 * Keeps an ordered list of id strings, a separate list of mark ids and the vein's own id;
 * prefixVein cuts the list at the first entry equal to that own id.
 */
package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;

public class Vein {
	
	private ArrayList<String> veinIDs = new ArrayList<String>();
	private ArrayList<String> markIDs = new ArrayList<String>();
	private String id = "_";
	
	Vein() {
	}
	
	/**
	 * Shares v's two lists rather than copying them, so adding to one vein's list changes the
	 * other's.
	 */
	Vein(Vein v) {
		this.veinIDs = v.getVein();
		this.markIDs = v.getMarkIDs();
		this.id = v.getId();
	}
	
	public ArrayList<String> getVein() {
		return veinIDs;
	}
	public void setVein(ArrayList<String> vein) {
		this.veinIDs = vein;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public void addVein(String v){
		if(v != null){
			this.veinIDs.add(v);
		}
			
	}
	
	public void clearVein(){
		this.veinIDs.clear();
	}
	
	public String toString() {
		String ret = id + ": ";
		for(String v : veinIDs) {
			ret += v + " ";
		}
		ret += "\n";
		return ret;
	}
	
	public void viewprefixVein() {
		for(String v : veinIDs) {
			if(v.equalsIgnoreCase(id)) {
				System.out.println("prefix: " + v);
				break;
			} else {
				System.out.println("prefix: " + v);
			}
		}
	}
	
	/**
	 * Copies entries up to and including the first one equal to id ignoring case; with
	 * ["a","b","c"] and id "B" the result holds ["a","b"], and with no match every entry is
	 * copied.
	 */
	public Vein prefixVein() {
		Vein prefix = new Vein();
		prefix.setId(id);
		for(String v : veinIDs) {
			if(v.equalsIgnoreCase(id)) {
				prefix.addVein(v);
				break;
			} else {
				prefix.addVein(v);
			}
		}
		return prefix;
	}

	public ArrayList<String> getMarkIDs() {
		return markIDs;
	}

	public void setMarkIDs(ArrayList<String> markIDs) {
		this.markIDs = markIDs;
	}
}
