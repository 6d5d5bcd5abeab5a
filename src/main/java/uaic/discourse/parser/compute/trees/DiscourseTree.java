package uaic.discourse.parser.compute.trees;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/**
 * @generated */
public class DiscourseTree extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(DiscourseTree.class);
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
  protected DiscourseTree() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated */
  public DiscourseTree(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public DiscourseTree(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated */
  public DiscourseTree(JCas jcas, int begin, int end) {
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
  //* Feature: relation

  /** getter for relation - gets 
   * @generated */
  public String getRelation() {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_relation == null)
      jcasType.jcas.throwFeatMissing("relation", "discourse.parser.DiscourseTree");
    return jcasType.ll_cas.ll_getStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_relation);}
    
  /** setter for relation - sets  
   * @generated */
  public void setRelation(String v) {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_relation == null)
      jcasType.jcas.throwFeatMissing("relation", "discourse.parser.DiscourseTree");
    jcasType.ll_cas.ll_setStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_relation, v);}    
   
    
  //*--------------*
  //* Feature: childType

  /** getter for childType - gets 
   * @generated */
  public String getChildType() {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_childType == null)
      jcasType.jcas.throwFeatMissing("childType", "discourse.parser.DiscourseTree");
    return jcasType.ll_cas.ll_getStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_childType);}
    
  /** setter for childType - sets  
   * @generated */
  public void setChildType(String v) {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_childType == null)
      jcasType.jcas.throwFeatMissing("childType", "discourse.parser.DiscourseTree");
    jcasType.ll_cas.ll_setStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_childType, v);}    
   
    
  //*--------------*
  //* Feature: parentID

  /** getter for parentID - gets 
   * @generated */
  public String getParentID() {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_parentID == null)
      jcasType.jcas.throwFeatMissing("parentID", "discourse.parser.DiscourseTree");
    return jcasType.ll_cas.ll_getStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_parentID);}
    
  /** setter for parentID - sets  
   * @generated */
  public void setParentID(String v) {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_parentID == null)
      jcasType.jcas.throwFeatMissing("parentID", "discourse.parser.DiscourseTree");
    jcasType.ll_cas.ll_setStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_parentID, v);}    
   
    
  //*--------------*
  //* Feature: ID

  /** getter for ID - gets 
   * @generated */
  public String getID() {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_ID == null)
      jcasType.jcas.throwFeatMissing("ID", "discourse.parser.DiscourseTree");
    return jcasType.ll_cas.ll_getStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_ID);}
    
  /** setter for ID - sets  
   * @generated */
  public void setID(String v) {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_ID == null)
      jcasType.jcas.throwFeatMissing("ID", "discourse.parser.DiscourseTree");
    jcasType.ll_cas.ll_setStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_ID, v);}    
   
    
  //*--------------*
  //* Feature: vein

  /** getter for vein - gets 
   * @generated */
  public String getVein() {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_vein == null)
      jcasType.jcas.throwFeatMissing("vein", "discourse.parser.DiscourseTree");
    return jcasType.ll_cas.ll_getStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_vein);}
    
  /** setter for vein - sets  
   * @generated */
  public void setVein(String v) {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_vein == null)
      jcasType.jcas.throwFeatMissing("vein", "discourse.parser.DiscourseTree");
    jcasType.ll_cas.ll_setStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_vein, v);}    
   
    
  //*--------------*
  //* Feature: head

  /** getter for head - gets 
   * @generated */
  public String getHead() {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_head == null)
      jcasType.jcas.throwFeatMissing("head", "discourse.parser.DiscourseTree");
    return jcasType.ll_cas.ll_getStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_head);}
    
  /** setter for head - sets  
   * @generated */
  public void setHead(String v) {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_head == null)
      jcasType.jcas.throwFeatMissing("head", "discourse.parser.DiscourseTree");
    jcasType.ll_cas.ll_setStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_head, v);}    
   
    
  //*--------------*
  //* Feature: mark

  /** getter for mark - gets 
   * @generated */
  public String getMark() {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_mark == null)
      jcasType.jcas.throwFeatMissing("mark", "discourse.parser.DiscourseTree");
    return jcasType.ll_cas.ll_getStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_mark);}
    
  /** setter for mark - sets  
   * @generated */
  public void setMark(String v) {
    if (DiscourseTree_Type.featOkTst && ((DiscourseTree_Type)jcasType).casFeat_mark == null)
      jcasType.jcas.throwFeatMissing("mark", "discourse.parser.DiscourseTree");
    jcasType.ll_cas.ll_setStringValue(addr, ((DiscourseTree_Type)jcasType).casFeatCode_mark, v);}    
  }
