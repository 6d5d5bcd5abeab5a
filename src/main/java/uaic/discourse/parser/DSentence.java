/*
 * Holds a sentence's id, character span and ordered clauses, and prints them as an S block
 * wrapping each clause's own text.
 */
package uaic.discourse.parser;

import java.util.ArrayList;
import java.util.List;

public class DSentence
{
private String id = "";
private int start = 0;
private int end = 0;
private List<DClause> clauses = new ArrayList<DClause>();
public List<DClause> getClauses() {
	return clauses;
}
public void setClauses(List<DClause> clauses) {
	this.clauses = clauses;
}
public void addClause(DClause c) {
	this.clauses.add(c);
}
DSentence(){
}
/**
 * Copies only the id and span. The new sentence starts with an empty clause list of its own.
 */
DSentence(DSentence s){
	this.id = s.getId();
	this.start = s.getStart();
	this.end = s.getEnd();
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
	ret += "    <S ID=\""+id+"\">\n";
	for(DClause c:clauses){
		ret += "      "+c;
	}
	ret += "    </S>";
	return ret;
}
}
