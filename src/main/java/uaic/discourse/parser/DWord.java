/*
 * Holds one token's text, lemma, part of speech and span, together with its noun-phrase placement,
 * which DClause reads to build nested NP elements.
 */
package uaic.discourse.parser;

public class DWord
{
private String text;
private String id;
private String pos;
private String lemma;
private int start = 0;
private int end = 0;
private boolean inNP = false;
/**
 * Compared with DNp levels: a word whose level is one more than an NP's level opens a direct child
 * NP under it.
 */
private int level;
/**
 * Id of the NP that holds the word directly. DClause writes the word as a W element only under
 * this NP.
 */
private String idNP;
/**
 * Id of the outermost NP, which getNPS uses to choose the root element.
 */
private String idBigestNP;
DWord(){
}
DWord(DWord u){
	this.text = u.getText();
	this.id = u.getId();
	this.pos = u.getPos();
	this.lemma = u.getLemma();
	this.start = u.getStart();
	this.end = u.getEnd();
	this.inNP = u.isInNP();
	this.level = u.getLevel();
	this.idNP = u.getIdNP();
	this.idBigestNP = u.getIdBigestNP();
}
public int getLevel() {
	return level;
}
public void setLevel(int level) {
	this.level = level;
}
public String getIdNP() {
	return idNP;
}
public void setIdNP(String idNP) {
	this.idNP = idNP;
}
public String getIdBigestNP(){
	return this.idBigestNP;
}
public void setIdBigestNP(String idNP){
	this.idBigestNP = idNP;
}
public String getPos() {
	return pos;
}
public void setPos(String pos) {
	this.pos = pos;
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
public String getId() {
	return id;
}
public void setId(String id) {
	this.id = id;
}
public String getLemma() {
	return lemma;
}
public void setLemma(String lemma) {
	this.lemma = lemma;
}
public String getText() {
	return text;
}
public void setText(String text) {
	this.text = text;
}
/**
 * Only the first part is a W element. inNP, level and both NP ids follow it as plain text after
 * the closing tag.
 */
public String toString()
{
	String ret = "";
	ret += "<W ID=\""+id+"\" LEMMA=\""+lemma+"\" POS=\""+pos+"\" end=\""+end+"\" start=\""+start+"\">"+text+"</W> inNP="+inNP+" level="+level+" idNP="+idNP+" idBiggestNP="+idBigestNP+"\n";
	return ret;
}
public boolean isInNP() {
	return inNP;
}
public void setInNP(boolean inNP) {
	this.inNP = inNP;
}
}
