/* Stand-in for the RichToken of another project's type system (org.ixnomex.shared.syntactic), which no
 * registry serves: a JCas class made by JCasGen from stubs/org/ixnomex/shared/syntactic/SyntacticTypeSystem.xml. */
package org.ixnomex.shared.syntactic;

import org.apache.uima.jcas.JCas; 
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;

import org.apache.uima.jcas.tcas.Annotation;


/** A token with its part of speech and lemma.
 * @generated */
public class RichToken extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(RichToken.class);
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int type = typeIndexID;
  /** @generated
   * @return index of the type  
   */
  @Override
  public              int getTypeIndexID() {return typeIndexID;}
 
  /** Never called.  Disable default constructor
   * @generated */
  protected RichToken() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated
   * @param addr low level Feature Structure reference
   * @param type the type of this Feature Structure 
   */
  public RichToken(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated
   * @param jcas JCas to which this Feature Structure belongs 
   */
  public RichToken(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated
   * @param jcas JCas to which this Feature Structure belongs
   * @param begin offset to the begin spot in the SofA
   * @param end offset to the end spot in the SofA 
  */  
  public RichToken(JCas jcas, int begin, int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
    readObject();
  }   

  /** 
   * <!-- begin-user-doc -->
   * Write your own initialization here
   * <!-- end-user-doc -->
   *
   * @generated modifiable 
   */
  private void readObject() {/*default - does nothing empty block */}
     
 
    
  //*--------------*
  //* Feature: posString

  /** getter for posString - gets The part-of-speech tag.
   * @generated
   * @return value of the feature 
   */
  public String getPosString() {
    if (RichToken_Type.featOkTst && ((RichToken_Type)jcasType).casFeat_posString == null)
      jcasType.jcas.throwFeatMissing("posString", "org.ixnomex.shared.syntactic.RichToken");
    return jcasType.ll_cas.ll_getStringValue(addr, ((RichToken_Type)jcasType).casFeatCode_posString);}
    
  /** setter for posString - sets The part-of-speech tag. 
   * @generated
   * @param v value to set into the feature 
   */
  public void setPosString(String v) {
    if (RichToken_Type.featOkTst && ((RichToken_Type)jcasType).casFeat_posString == null)
      jcasType.jcas.throwFeatMissing("posString", "org.ixnomex.shared.syntactic.RichToken");
    jcasType.ll_cas.ll_setStringValue(addr, ((RichToken_Type)jcasType).casFeatCode_posString, v);}    
   
    
  //*--------------*
  //* Feature: base

  /** getter for base - gets The lemma.
   * @generated
   * @return value of the feature 
   */
  public String getBase() {
    if (RichToken_Type.featOkTst && ((RichToken_Type)jcasType).casFeat_base == null)
      jcasType.jcas.throwFeatMissing("base", "org.ixnomex.shared.syntactic.RichToken");
    return jcasType.ll_cas.ll_getStringValue(addr, ((RichToken_Type)jcasType).casFeatCode_base);}
    
  /** setter for base - sets The lemma. 
   * @generated
   * @param v value to set into the feature 
   */
  public void setBase(String v) {
    if (RichToken_Type.featOkTst && ((RichToken_Type)jcasType).casFeat_base == null)
      jcasType.jcas.throwFeatMissing("base", "org.ixnomex.shared.syntactic.RichToken");
    jcasType.ll_cas.ll_setStringValue(addr, ((RichToken_Type)jcasType).casFeatCode_base, v);}    
  }

    