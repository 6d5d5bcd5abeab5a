/*
 * Holds one clause's words and noun phrases, and turns a noun phrase into a nested DOM tree of NP
 * and W elements. setNpHeadid and setNpLevels update each DNp in the np list in place, and they
 * should run before getNPS, which reads the head id and level they write. getNPS starts from the
 * outermost NP named by a word and writes that NP's own words as W children. It passes each
 * directly nested NP to getNPSrec, which repeats the same walk one level down on a list with the
 * parent removed.
 */
package uaic.discourse.parser;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DClause
{
private String id = "";
private int start = 0;
private int end = 0;
private List<DWord> words = new ArrayList<DWord>();
private List<DNp> np = new ArrayList<DNp>();


DClause(){
}
/**
 * Copies id and span, but words and np become the same list objects as in s, so adding to either
 * clause changes both.
 */
DClause(DClause s){
	this.id = s.getId();
	this.start = s.getStart();
	this.end = s.getEnd();
	this.words = s.getWords();
	this.np = s.getNp();
}
public List<DWord> getWords() {
	return words;
}
public void setWords(List<DWord> words) {
	this.words = words;
}
public void addWord(DWord w) {
	this.words.add(w);
}
public String getId() {
	return id;
}
public void setId(String id) {
	this.id = id;
}
public int getStart() {
	return start;
}
public void setStart(int start) {
	this.start = start;
}
public int getEnd() {
	return end;
}
public void setEnd(int end) {
	this.end = end;
}
public String toString()
{
	String ret = "";
	ret += "    <CLAUSE ID=\""+id+"\">"+"start="+start+" end="+end+"\n";
	for(DWord u:words){
		ret += "      "+u;
	}
	ret += "    </CLAUSE>";
	return ret;
}
/**
 * The head is the word whose start and end equal the begin and end of the NP's rToken. With
 * several matches the last one wins, and with none HEADID stays empty.
 */
public void setNpHeadid(){
	for(DNp n:np){
		String headid = "";
		int start = n.getrToken().getBegin();
		int end = n.getrToken().getEnd();
		for(DWord w:n.getWords()){
			if(w.getStart()==start && w.getEnd()==end){
				headid = w.getId();
			}
		}
		n.setHeadid(headid);
	}
}
/**
 * Level is 1 plus the number of other NPs (different id, ignoring case) whose span encloses this
 * one, bounds inclusive. Example: A 0-20, B 5-10 and C 5-8 get levels 1, 2 and 3. Two NPs with
 * identical spans each count the other.
 */
public void setNpLevels(){
	for(DNp n1:np){
		int level = 1;
		int nrLevel = 0;
		for(DNp n2:np){
			if(!n1.getId().equalsIgnoreCase(n2.getId())){
				if(n2.getStart()<=n1.getStart() && n2.getEnd()>= n1.getEnd()){
					nrLevel++;
				}
			}
		}
		n1.setLevel(level+nrLevel);
	}
}
public Element getNPS(Document doc, DWord word){
	Element NP = doc.createElement("NP");
	DNp myNP = new DNp();
	// Uses the last NP whose id matches the word's biggest-NP id. If none matches, the empty new
	// DNp is written out.
	for(DNp n:np){
		if(n.getId().equalsIgnoreCase(word.getIdBigestNP())){
			myNP = new DNp(n);
		}
	}
	Attr attrNP = doc.createAttribute("ID");
	attrNP.setValue(myNP.getId());
	NP.setAttributeNode(attrNP);
	
	attrNP = doc.createAttribute("HEADID");
	attrNP.setValue(myNP.getHeadid());
	NP.setAttributeNode(attrNP);
	
	attrNP = doc.createAttribute("ref");
	attrNP.setValue(myNP.getRef());
	NP.setAttributeNode(attrNP);
	
	// Holds the idNP of every word already visited, so each nested NP is considered only at its
	// first word and expanded at most once.
	List<String> lastID = new ArrayList<String>();
	for(DWord w:myNP.getWords()){
		if(w.getIdNP().equalsIgnoreCase(myNP.getId())){
			Element wElem = doc.createElement("W");
			wElem = doc.createElement("W");
			Attr attrWord = doc.createAttribute("ID");
			attrWord.setValue(w.getId());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("LEMMA");
			attrWord.setValue(w.getLemma());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("POS");
			attrWord.setValue(w.getPos());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("end");
			attrWord.setValue(Integer.toString(w.getEnd()));
			wElem.setAttributeNode(attrWord);
			attrWord = doc.createAttribute("start");
			attrWord.setValue(Integer.toString(w.getStart()));
			wElem.setAttributeNode(attrWord);
			
			wElem.appendChild(doc.createTextNode(w.getText()));
			
			NP.appendChild(wElem);
		}
		else{
			if(lastID.contains(w.getIdNP())){
				
			}
			else{
				// Only NPs exactly one level below this one become children here. Words of deeper
				// NPs are reached through the recursion.
				if(w.getLevel()-1 == myNP.getLevel()){
					NP.appendChild(getNPSrec(doc, w, myNP, np));	
				}
			}
			
		}
		lastID.add(w.getIdNP());
	}
	return NP;
}
public Element getNPSrec(Document doc, DWord word, DNp np, List<DNp> npList){
	Element NP = doc.createElement("NP");
	DNp myNP = new DNp();
	// Drops the parent from the candidates and passes the shrunken list down, so a deeper call
	// cannot match an NP already opened above it.
	ArrayList<DNp> newList = removeNP(npList, np);
	for(DNp n:newList){
		// Unlike getNPS, this looks up the word's own idNP, the NP that holds it directly.
		if(n.getId().equalsIgnoreCase(word.getIdNP())){
			myNP = new DNp(n);
		}
	}
	Attr attrNP = doc.createAttribute("ID");
	attrNP.setValue(myNP.getId());
	NP.setAttributeNode(attrNP);
	
	attrNP = doc.createAttribute("HEADID");
	attrNP.setValue(myNP.getHeadid());
	NP.setAttributeNode(attrNP);
	
	attrNP = doc.createAttribute("ref");
	attrNP.setValue(myNP.getRef());
	NP.setAttributeNode(attrNP);
	
	List<String> lastID = new ArrayList<String>();
	for(DWord w:myNP.getWords()){
		if(w.getIdNP().equalsIgnoreCase(myNP.getId())){
			Element wElem = doc.createElement("W");
			wElem = doc.createElement("W");
			Attr attrWord = doc.createAttribute("ID");
			attrWord.setValue(w.getId());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("LEMMA");
			attrWord.setValue(w.getLemma());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("POS");
			attrWord.setValue(w.getPos());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("end");
			attrWord.setValue(Integer.toString(w.getEnd()));
			wElem.setAttributeNode(attrWord);
			attrWord = doc.createAttribute("start");
			attrWord.setValue(Integer.toString(w.getStart()));
			wElem.setAttributeNode(attrWord);
			
			wElem.appendChild(doc.createTextNode(w.getText()));
			
			NP.appendChild(wElem);
		}
		else{
			if(lastID.contains(w.getIdNP())){
				
			}
			else{
				if(w.getLevel()-1 == myNP.getLevel()){
					NP.appendChild(getNPSrec(doc, w, myNP, newList));	
				}
			}
			
		}
		lastID.add(w.getIdNP());
	}
	return NP;
}
/**
 * Builds a new list of every NP whose id differs from np's, ignoring case. npList itself is not
 * changed.
 */
public ArrayList<DNp> removeNP(List<DNp> npList, DNp np) {
	ArrayList<DNp> newList = new ArrayList<DNp>();
	for(DNp n:npList){
		if(!n.getId().equalsIgnoreCase(np.getId())){
			newList.add(n);
		}
	}
	return newList;
}
public List<DNp> getNp() {
	return np;
}
public void setNp(List<DNp> np) {
	this.np = np;
}
public void addNp(DNp np){
	this.np.add(np);
}
}
