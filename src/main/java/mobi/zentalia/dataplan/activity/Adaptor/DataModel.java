/*
 * Holds one data plan as a set of String fields, including the price (taka), the record id (_id)
 * and serial, with no validation or conversion. Constructors of several lengths fill different
 * subsets of the fields and leave the others null; afterwards, only the setters change a model.
 * The adapters read these fields to draw rows, to search them in filter(), and to copy them into
 * intent extras. A null in a searched field, or in newOld, therefore makes those adapters throw.
 */
package mobi.zentalia.dataplan.activity.Adaptor;

public class DataModel {
    private String _id;
    private String operator;
    private String serial;
    private String data;
    private String dataVolume;
    private String validity;
    private String taka;
    private String ussdCode;
    private String smsCode;
    private String sendTo;
    private String packageName;
    private String validFor;
    private String dataBlanceCheck;
    private String dataBlanceCheckSms;
    private String deactivateUssd;
    private String deactivateSms;
    private String others;
    private String packageType;
    private String renewPackage;
    private String blanceCheck;
    private String activeG;
    private String deactiveG;
    private String ownNumber;
    private String nextInt;
    private String helpLine;
    private String newOld;



    /**
     * Leaves every field null; values must be filled in through the setters before an adapter
     * draws or filters this model.
     */
    public DataModel(){

    }
    /**
     * Sets 22 fields, leaving _id, serial, data and newOld null. The argument order differs from
     * the field order: deactivateSms comes before deactivateUssd, and packageType before others.
     * Callers must follow the parameter list, not the declarations.
     */
    public DataModel(String operator, String dataVolume,String validity,String taka, String ussdCode, String smsCode,
                     String sendTo, String packageName,String validFor, String dataBlanceCheck, String dataBlanceCheckSms, String deactivateSms,
                     String deactivateUssd, String packageType,String others, String renewPackage, String blanceCheck, String activeG,
                     String deactiveG,String nextInt, String helpLine,String ownNumber){
        this.operator=operator;
        this.dataVolume=dataVolume;
        this.validity=validity;
        this.taka=taka;
        this.ussdCode=ussdCode;
        this.smsCode=smsCode;
        this.sendTo=sendTo;
        this.packageName=packageName;
        this.validFor=validFor;
        this.dataBlanceCheck=dataBlanceCheck;
        this.dataBlanceCheckSms=dataBlanceCheckSms;
        this.deactivateSms=deactivateSms;
        this.deactivateUssd=deactivateUssd;
        this.packageType=packageType;
        this.others=others;
        this.renewPackage=renewPackage;
        this.blanceCheck=blanceCheck;
        this.activeG=activeG;
        this.deactiveG=deactiveG;
        this.nextInt=nextInt;
        this.helpLine=helpLine;
        this.ownNumber=ownNumber;
    }

    /**
     * Short form with only operator, volume, validity, price and name. Note that validity precedes
     * taka as a parameter, and every other field, newOld included, stays null.
     */
    public DataModel(String operator, String dataVolume,String validity,String taka, String packageName){
        this.operator=operator;
        this.dataVolume=dataVolume;
        this.taka=taka;
        this.validity=validity;
        this.packageName=packageName;

    }
    /**
     * Adds serial and newOld to the 22-field form, 24 fields in all; only _id and data stay null.
     */
    public DataModel(String operator, String serial, String dataVolume,String validity,String taka, String ussdCode, String smsCode,
                     String sendTo, String packageName,String validFor, String dataBlanceCheck, String dataBlanceCheckSms, String deactivateSms,
                     String deactivateUssd, String packageType,String others, String renewPackage, String blanceCheck, String activeG,
                     String deactiveG,String nextInt, String helpLine,String ownNumber,String newOld){
        this.operator=operator;
        this.serial=serial;
        this.dataVolume=dataVolume;
        this.validity=validity;
        this.taka=taka;
        this.ussdCode=ussdCode;
        this.smsCode=smsCode;
        this.sendTo=sendTo;
        this.packageName=packageName;
        this.validFor=validFor;
        this.dataBlanceCheck=dataBlanceCheck;
        this.dataBlanceCheckSms=dataBlanceCheckSms;
        this.deactivateSms=deactivateSms;
        this.deactivateUssd=deactivateUssd;
        this.packageType=packageType;
        this.others=others;
        this.renewPackage=renewPackage;
        this.blanceCheck=blanceCheck;
        this.activeG=activeG;
        this.deactiveG=deactiveG;
        this.nextInt=nextInt;
        this.helpLine=helpLine;
        this.ownNumber=ownNumber;
        this.newOld=newOld;
    }
    /**
     * Full form with the record id first, 25 fields in all; only data is left null. This
     * constructor and the 24-argument one are the only ones that set newOld, which the adapters
     * compare with "new".
     */
    public DataModel(String _id, String operator, String serial, String dataVolume,String validity,String taka, String ussdCode, String smsCode,
                     String sendTo, String packageName,String validFor, String dataBlanceCheck, String dataBlanceCheckSms, String deactivateSms,
                     String deactivateUssd, String packageType,String others, String renewPackage, String blanceCheck, String activeG,
                     String deactiveG,String nextInt, String helpLine,String ownNumber,String newOld){
        this._id=_id;
        this.operator=operator;
        this.serial=serial;
        this.dataVolume=dataVolume;
        this.validity=validity;
        this.taka=taka;
        this.ussdCode=ussdCode;
        this.smsCode=smsCode;
        this.sendTo=sendTo;
        this.packageName=packageName;
        this.validFor=validFor;
        this.dataBlanceCheck=dataBlanceCheck;
        this.dataBlanceCheckSms=dataBlanceCheckSms;
        this.deactivateSms=deactivateSms;
        this.deactivateUssd=deactivateUssd;
        this.packageType=packageType;
        this.others=others;
        this.renewPackage=renewPackage;
        this.blanceCheck=blanceCheck;
        this.activeG=activeG;
        this.deactiveG=deactiveG;
        this.nextInt=nextInt;
        this.helpLine=helpLine;
        this.ownNumber=ownNumber;
        this.newOld=newOld;
    }


    /**
     * The adapters send _id as the "_id" extra, so a model built without an id sends null.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * serial is set only by the two longest constructors or by this setter, and the adapters do
     * not forward it.
     */
    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * No constructor sets data; it changes only through setData, and the adapters do not forward
     * it.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataVolume() {
        return dataVolume;
    }

    public void setDataVolume(String dataVolume) {
        this.dataVolume = dataVolume;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * taka holds the price as text. The adapters prefix it with "BDT:" for display and match it as
     * a substring, so "50" also finds "250".
     */
    public String getTaka() {
        return taka;
    }

    public void setTaka(String taka) {
        this.taka = taka;
    }

    public String getUssdCode() {
        return ussdCode;
    }

    public void setUssdCode(String ussdCode) {
        this.ussdCode = ussdCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSendTo() {
        return sendTo;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * validFor is the last field that filter() checks, and it is sent as the "validFor" extra.
     */
    public String getValidFor() {
        return validFor;
    }

    public void setValidFor(String validFor) {
        this.validFor = validFor;
    }

    /**
     * The balance-check, deactivation, renewal and code strings from here on are carried to the
     * detail screens as extras only; the adapters neither draw nor search them.
     */
    public String getDataBlanceCheck() {
        return dataBlanceCheck;
    }

    public void setDataBlanceCheck(String dataBlanceCheck) {
        this.dataBlanceCheck = dataBlanceCheck;
    }

    public String getDataBlanceCheckSms() {
        return dataBlanceCheckSms;
    }

    public void setDataBlanceCheckSms(String dataBlanceCheckSms) {
        this.dataBlanceCheckSms = dataBlanceCheckSms;
    }

    public String getDeactivateSms() {
        return deactivateSms;
    }

    public void setDeactivateSms(String deactivateSms) {
        this.deactivateSms = deactivateSms;
    }

    public String getDeactivateUssd() {
        return deactivateUssd;
    }

    public void setDeactivateUssd(String deactivateUssd) {
        this.deactivateUssd = deactivateUssd;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getBlanceCheck() {
        return blanceCheck;
    }

    public void setBlanceCheck(String blanceCheck) {
        this.blanceCheck = blanceCheck;
    }

    public String getNextInt() {
        return nextInt;
    }

    public void setNextInt(String nextInt) {
        this.nextInt = nextInt;
    }

    public String getHelpLine() {
        return helpLine;
    }

    public void setHelpLine(String helpLine) {
        this.helpLine = helpLine;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getRenewPackage() {
        return renewPackage;
    }

    public void setRenewPackage(String renewPackage) {
        this.renewPackage = renewPackage;
    }

    public String getActiveG() {
        return activeG;
    }

    public void setActiveG(String activeG) {
        this.activeG = activeG;
    }

    public String getDeactiveG() {
        return deactiveG;
    }

    public void setDeactiveG(String deactiveG) {
        this.deactiveG = deactiveG;
    }

    public String getOwnNumber() {
        return ownNumber;
    }
    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }
    /**
     * newOld decides the badge: only the exact, case-sensitive value "new" shows it, while
     * filter() matches it case-insensitively, so the query "NEW" also keeps these items.
     */
    public String getNewOld() {
        return newOld;
    }
    public void setNewOld(String newOld) {
        this.newOld = newOld;
    }

}
