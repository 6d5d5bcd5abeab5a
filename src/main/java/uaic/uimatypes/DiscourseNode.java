package uaic.uimatypes;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.FSArray;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/**
 * @generated */
public class DiscourseNode extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(DiscourseNode.class);
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int type = typeIndexID;
  /** @generated  */
  @Override
  public              int getTypeIndexID() {return typeIndexID;}
 
  /** Never called.  Disable default constructor
   * @generated */
  protected DiscourseNode() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated */
  public DiscourseNode(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public DiscourseNode(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated */  
  public DiscourseNode(JCas jcas, int begin, int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
    readObject();
  }   

  /** <!-- begin-user-doc -->
    * Write your own initialization here
    * <!-- end-user-doc -->
  @generated modifiable */
  private void readObject() {/*default - does nothing empty block */}
     
 
    
  //*--------------*
  //* Feature: nuc

  /** getter for nuc - gets 
   * @generated */
  public String getNuc() {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_nuc == null)
      jcasType.jcas.throwFeatMissing("nuc", "uaic.uimatypes.DiscourseNode");
    return jcasType.ll_cas.ll_getStringValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_nuc);}
    
  /** setter for nuc - sets  
   * @generated */
  public void setNuc(String v) {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_nuc == null)
      jcasType.jcas.throwFeatMissing("nuc", "uaic.uimatypes.DiscourseNode");
    jcasType.ll_cas.ll_setStringValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_nuc, v);}    
   
    
  //*--------------*
  //* Feature: leftChild

  /** getter for leftChild - gets 
   * @generated */
  public DiscourseNode getLeftChild() {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_leftChild == null)
      jcasType.jcas.throwFeatMissing("leftChild", "uaic.uimatypes.DiscourseNode");
    return (DiscourseNode)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_leftChild)));}
    
  /** setter for leftChild - sets  
   * @generated */
  public void setLeftChild(DiscourseNode v) {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_leftChild == null)
      jcasType.jcas.throwFeatMissing("leftChild", "uaic.uimatypes.DiscourseNode");
    jcasType.ll_cas.ll_setRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_leftChild, jcasType.ll_cas.ll_getFSRef(v));}    
   
    
  //*--------------*
  //* Feature: rightChild

  /** getter for rightChild - gets 
   * @generated */
  public DiscourseNode getRightChild() {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_rightChild == null)
      jcasType.jcas.throwFeatMissing("rightChild", "uaic.uimatypes.DiscourseNode");
    return (DiscourseNode)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_rightChild)));}
    
  /** setter for rightChild - sets  
   * @generated */
  public void setRightChild(DiscourseNode v) {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_rightChild == null)
      jcasType.jcas.throwFeatMissing("rightChild", "uaic.uimatypes.DiscourseNode");
    jcasType.ll_cas.ll_setRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_rightChild, jcasType.ll_cas.ll_getFSRef(v));}    
   
    
  //*--------------*
  //* Feature: clause

  /** getter for clause - gets 
   * @generated */
  public Clause getClause() {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_clause == null)
      jcasType.jcas.throwFeatMissing("clause", "uaic.uimatypes.DiscourseNode");
    return (Clause)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_clause)));}
    
  /** setter for clause - sets  
   * @generated */
  public void setClause(Clause v) {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_clause == null)
      jcasType.jcas.throwFeatMissing("clause", "uaic.uimatypes.DiscourseNode");
    jcasType.ll_cas.ll_setRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_clause, jcasType.ll_cas.ll_getFSRef(v));}    
   
    
  //*--------------*
  //* Feature: veinClauses

  /** getter for veinClauses - gets 
   * @generated */
  public FSArray getVeinClauses() {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_veinClauses == null)
      jcasType.jcas.throwFeatMissing("veinClauses", "uaic.uimatypes.DiscourseNode");
    return (FSArray)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_veinClauses)));}
    
  /** setter for veinClauses - sets  
   * @generated */
  public void setVeinClauses(FSArray v) {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_veinClauses == null)
      jcasType.jcas.throwFeatMissing("veinClauses", "uaic.uimatypes.DiscourseNode");
    jcasType.ll_cas.ll_setRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_veinClauses, jcasType.ll_cas.ll_getFSRef(v));}    
    
  /** indexed getter for veinClauses - gets an indexed value - 
   * @generated */
  public Clause getVeinClauses(int i) {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_veinClauses == null)
      jcasType.jcas.throwFeatMissing("veinClauses", "uaic.uimatypes.DiscourseNode");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_veinClauses), i);
    return (Clause)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_veinClauses), i)));}

  /** indexed setter for veinClauses - sets an indexed value - 
   * @generated */
  public void setVeinClauses(int i, Clause v) { 
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_veinClauses == null)
      jcasType.jcas.throwFeatMissing("veinClauses", "uaic.uimatypes.DiscourseNode");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_veinClauses), i);
    jcasType.ll_cas.ll_setRefArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_veinClauses), i, jcasType.ll_cas.ll_getFSRef(v));}
   
    
  //*--------------*
  //* Feature: headClauses

  /** getter for headClauses - gets 
   * @generated */
  public FSArray getHeadClauses() {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_headClauses == null)
      jcasType.jcas.throwFeatMissing("headClauses", "uaic.uimatypes.DiscourseNode");
    return (FSArray)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_headClauses)));}
    
  /** setter for headClauses - sets  
   * @generated */
  public void setHeadClauses(FSArray v) {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_headClauses == null)
      jcasType.jcas.throwFeatMissing("headClauses", "uaic.uimatypes.DiscourseNode");
    jcasType.ll_cas.ll_setRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_headClauses, jcasType.ll_cas.ll_getFSRef(v));}    
    
  /** indexed getter for headClauses - gets an indexed value - 
   * @generated */
  public Clause getHeadClauses(int i) {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_headClauses == null)
      jcasType.jcas.throwFeatMissing("headClauses", "uaic.uimatypes.DiscourseNode");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_headClauses), i);
    return (Clause)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_headClauses), i)));}

  /** indexed setter for headClauses - sets an indexed value - 
   * @generated */
  public void setHeadClauses(int i, Clause v) { 
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_headClauses == null)
      jcasType.jcas.throwFeatMissing("headClauses", "uaic.uimatypes.DiscourseNode");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_headClauses), i);
    jcasType.ll_cas.ll_setRefArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_headClauses), i, jcasType.ll_cas.ll_getFSRef(v));}
   
    
  //*--------------*
  //* Feature: markClauses

  /** getter for markClauses - gets 
   * @generated */
  public FSArray getMarkClauses() {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_markClauses == null)
      jcasType.jcas.throwFeatMissing("markClauses", "uaic.uimatypes.DiscourseNode");
    return (FSArray)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_markClauses)));}
    
  /** setter for markClauses - sets  
   * @generated */
  public void setMarkClauses(FSArray v) {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_markClauses == null)
      jcasType.jcas.throwFeatMissing("markClauses", "uaic.uimatypes.DiscourseNode");
    jcasType.ll_cas.ll_setRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_markClauses, jcasType.ll_cas.ll_getFSRef(v));}    
    
  /** indexed getter for markClauses - gets an indexed value - 
   * @generated */
  public Clause getMarkClauses(int i) {
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_markClauses == null)
      jcasType.jcas.throwFeatMissing("markClauses", "uaic.uimatypes.DiscourseNode");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_markClauses), i);
    return (Clause)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_markClauses), i)));}

  /** indexed setter for markClauses - sets an indexed value - 
   * @generated */
  public void setMarkClauses(int i, Clause v) { 
    if (DiscourseNode_Type.featOkTst && ((DiscourseNode_Type)jcasType).casFeat_markClauses == null)
      jcasType.jcas.throwFeatMissing("markClauses", "uaic.uimatypes.DiscourseNode");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_markClauses), i);
    jcasType.ll_cas.ll_setRefArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((DiscourseNode_Type)jcasType).casFeatCode_markClauses), i, jcasType.ll_cas.ll_getFSRef(v));}
  }
