/*
 * Builds a checkout order from a HashMap response whose values are already maps, lists and
 * strings. The constructor looks up each key, casts the value and passes it to orderModel. That
 * method stores the values and then derives a mobile number and parallel name and NRIC lists by
 * scanning the string form of the products. A value of the wrong type throws ClassCastException
 * out of the constructor, while a missing key just gives a null field. The public setters replace
 * stored values but never re-run the derivations.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.LLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderModel extends BaseModel{

	HashMap<?, ?> shippingAddress;
	ArrayList<?> products;
	ArrayList<?> coupons;
	/**
	 * These "" defaults do not survive construction, because orderModel overwrites each one with
	 * the map value, which is null for an absent key. Only mobileNumber keeps its "" unless a
	 * match is found.
	 */
	String outOfStockFound = "";
	String outOfStockDisplayText = "";
	String sellerID = "";
	String netTotal = "";
	String shippingFee = "";
	String shipFeesOriginalPrice = "";
	String usePayPal = "";
	String estShippingFees = "";
	String tradeCurrency = "";
	String merchant = "";
	String shippingGST = "";
	String totalGST = "";
	String shippingBasePrice = "";
	String combineShippingDetailCalc = "";
	String mobileNumber = "";
	String productExtraVariants = "";
	/**
	 * Filled by setUserAndNRIC, which only appends. Calling it again duplicates every entry.
	 */
	List<String> namelist=new ArrayList<String>();
	List<String> NRIClist=new ArrayList<String>();
	
	/**
	 * Keys looked up in the response map. For example, TotalGSTAmt is stored in the totalGST
	 * field.
	 */
	private static final String SHIPPINGADDR_KEY="ShippingAddress";
	private static final String PRODUCTS_KEY="Products";
	private static final String COUPONS_KEY="Coupons";
	private static final String OUTOFSTOCKFOUND_KEY="OutOfStockFound";
	private static final String OUTOFSTOCKDISPLAY_KEY="OutOfStockDisplayText";
	private static final String SELLERID_KEY="SellerID";
	private static final String NETTOTAL_KEY="NetTotal";
	private static final String SHIPPINGFEE_KEY="ShippingFee";
	private static final String SHIPFEESORIGINALPRICE="ShipFeesOriginalPrice";
	private static final String USEPAYPAL_KEY="UsePayPal";
	private static final String ESTSHIPPINGFEES_KEY="EstShippingFees";
	private static final String TRADECURRENCY_KEY="TradeCurrency";
	private static final String MERCHANT_KEY="Merchant";
	private static final String SHIPPINGGST_KEY="ShippingGST";
	private static final String TOTALGSTAMT_KEY="TotalGSTAmt";
	private static final String SHIPPINGBASEPRICE_KEY="ShippingBasePrice";
	private static final String COMBINESHIPPINGDETAILCALC_KEY="CombineShippingDetailCalculation";
	private static final String PRODUCTEXTRAVARIANTS_KEY="ProductExtraVariants";
	
	
	/**
	 * The casts accept null, so an absent key becomes a null field. A present value of a different
	 * type fails at its cast before orderModel runs.
	 */
	public OrderModel(HashMap<?, ?> res){
	
			orderModel(
					(HashMap<?, ?>)res.get(SHIPPINGADDR_KEY),
					(ArrayList<?>)res.get(PRODUCTS_KEY),
					(ArrayList<?>)res.get(COUPONS_KEY),
					(String)res.get(OUTOFSTOCKFOUND_KEY),
					(String)res.get(OUTOFSTOCKDISPLAY_KEY),
					(String)res.get(SELLERID_KEY),
					(String)res.get(NETTOTAL_KEY),
					(String)res.get(SHIPPINGFEE_KEY),
					(String)res.get(SHIPFEESORIGINALPRICE),
					(String)res.get(USEPAYPAL_KEY),
					(String)res.get(ESTSHIPPINGFEES_KEY),
					(String)res.get(TRADECURRENCY_KEY),
					(String)res.get(MERCHANT_KEY),
					(String)res.get(SHIPPINGGST_KEY),
					(String)res.get(TOTALGSTAMT_KEY),
					(String)res.get(SHIPPINGBASEPRICE_KEY),
					(String)res.get(COMBINESHIPPINGDETAILCALC_KEY),
					(String)res.get(PRODUCTEXTRAVARIANTS_KEY));
	}
	
	
	/**
	 * A plain method, not a constructor. It must assign products before the two derivations below,
	 * because both of them read getProducts().
	 */
	void orderModel(HashMap<?, ?> shippingAddress,
	ArrayList<?> products,
	ArrayList<?> coupons,
	String outOfStockFound,
	String outOfStockDisplayText,
	String sellerID,
	String netTotal,
	String shippingFee,
	String shipFeesOriginalPrice,
	String usePayPal,
	String estShippingFees,
	String tradeCurrency,
	String merchant,
	String shippingGST,
	String totalGST,
	String shippingBasePrice,
	String combineShippingDetailCalc,
	String productExtraVariants
    ){
		this.shippingAddress = shippingAddress;
		this.products = products;
		this.coupons = coupons;
		this.outOfStockFound = outOfStockFound;
		this.outOfStockDisplayText = outOfStockDisplayText;
		this.sellerID = sellerID;
		this.netTotal = netTotal;
		this.shippingFee = shippingFee;
		this.shipFeesOriginalPrice = shipFeesOriginalPrice;
		this.usePayPal = usePayPal;
		this.estShippingFees = estShippingFees;
		this.tradeCurrency = tradeCurrency;
		this.merchant = merchant;
		this.shippingGST = shippingGST;
		this.totalGST = totalGST;
		this.shippingBasePrice = shippingBasePrice;
		this.combineShippingDetailCalc = combineShippingDetailCalc;
		this.productExtraVariants = productExtraVariants;
		LLog.d("debugapp","productExtra = " + productExtraVariants);
		
		// setMobileNumber reads the first product outside its try block, so a null or empty
		// products list throws out of the constructor.
		setMobileNumber();
		setUserAndNRIC();

		
	}
	
	/**
	 * Setters from here only replace a value. Replacing products with setProducts leaves
	 * mobileNumber and the name and NRIC lists as they were until the derivation methods are
	 * called again.
	 */
	public void setCombineShippingDetailCalc(String combineShippingDetailCalc) {
		this.combineShippingDetailCalc = combineShippingDetailCalc;
	}
	
	public void setCoupons(ArrayList<?> coupons) {
		this.coupons = coupons;
	}
	
	public void setEstShippingFees(String estShippingFees) {
		this.estShippingFees = estShippingFees;
	}
	
	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}
	
	// Extracts the mobile number from the first product's extra variants text
	public void setMobileNumber(){

		// Uses only the first product's string form, split on commas. In an element such as
		// "ProductExtraVariants=Mobile:5550100<br>}", the text after the first "=" is kept and
		// "<br>" and "}" are removed, giving "Mobile:5550100". A comma inside the value cuts it at
		// that comma.
		String extraProduct = getProducts().get(0).toString();
		String[] elements = extraProduct.split(",");
		try{
			
			for(String s: elements){
				
				// If several elements match, the last one wins. An element with no "=" throws
				// ArrayIndexOutOfBoundsException, which is swallowed and ends the scan.
				if(s.contains(PRODUCTEXTRAVARIANTS_KEY) && s.contains("Mobile")){
					String[] extraVarints = s.split("=");
					mobileNumber = extraVarints[1].replace("<br>","").replace("}", "");
				}
			}
		}catch(Exception ex){

		}
	}
	
	public void setNetTotal(String netTotal) {
		this.netTotal = netTotal;
	}
	
	public void setOutOfStockDisplayText(String outOfStockDisplayText) {
		this.outOfStockDisplayText = outOfStockDisplayText;
	}
	
	public void setOutOfStockFound(String outOfStockFound) {
		this.outOfStockFound = outOfStockFound;
	}
	
	public void setProducts(ArrayList<?> products) {
		this.products = products;
	}
	
	public void setSellerID(String sellerID) {
		this.sellerID = sellerID;
	}
	
	public void setShippingAddress(HashMap<?, ?> shippingAddress) {
		this.shippingAddress = shippingAddress;
	}
	
	public void setShippingBasePrice(String shippingBasePrice) {
		this.shippingBasePrice = shippingBasePrice;
	}
	
	public void setShippingFee(String shippingFee) {
		this.shippingFee = shippingFee;
	}
	
	public void setShippingFeesOriginalPrice(String shipFeesOriginalPrice) {
		this.shipFeesOriginalPrice = shipFeesOriginalPrice;
	}
	
	public void setShippingGST(String shippingGST) {
		this.shippingGST = shippingGST;
	}
	
	public void setTotalGSTAmt(String totalGST) {
		this.totalGST = totalGST;
	}
	
	public void setTradeCurrency(String tradeCurrency) {
		this.tradeCurrency = tradeCurrency;
	}
	
	public void setUsePayPal(String usePayPal) {
		this.usePayPal = usePayPal;
	}
	
public String getCombineShippingDetailCalc() {
		return combineShippingDetailCalc;
	}

	public ArrayList<?> getCoupons() {
		return coupons;
	}

	public String getEstShippingFees() {
		return estShippingFees;
	}

	public String getMerchant() {
		return merchant;
	}
	
	public String getMobileNumber() {
    	return mobileNumber;
    } 

	public String getNetTotal() {
		return netTotal;
	}

	public String getOutOfStockDisplayText() {
		return outOfStockDisplayText;
	}

	public String getOutOfStockFound() {
		return outOfStockFound;
	}

	public String getProductExtraVariants() {
		return productExtraVariants;
	}

	public ArrayList<?> getProducts() {
		return products;
	}

	public String getSellerID() {
		return sellerID;
	}

	public HashMap<?, ?> getShippingAddress() {
		return shippingAddress;
	}

	public String getShippingBasePrice() {
		return shippingBasePrice;
	}

	public String getShippingFee() {
		return shippingFee;
	}

	public String getShippingFeesOriginalPrice() {
		return shipFeesOriginalPrice;
	}

	public String getShippingGST() {
		return shippingGST;
	}

	public String getTotalGSTAmt() {
		return totalGST;
	}

	public String getTradeCurrency() {
		return tradeCurrency;
	}

	public String getUsePayPal() {
		return usePayPal;
	}
	
	 
    // Collects name and NRIC entries per product; products without them get empty placeholders
    public void setUserAndNRIC() {

        // A null products list throws at size(). The try sits inside the product loop, so an error
        // ends only the current product's scan and the next product is still processed.
        ArrayList<?> products = getProducts();
        int count = products.size();

        for (int i = 0; i < count; i++) {
            String extraProduct = products.get(i).toString();
            String[] elements = extraProduct.split(",");
            try {
                for (String s : elements) {

                    // The value after the first "=" is split on "<br>". For example,
                    // "ProductExtraVariants=Name:A<br>NRIC:B" gives "Name:A" for namelist and
                    // "NRIC:B" for NRIClist. A piece containing both words goes only to NRIClist.
                    if (s.contains(PRODUCTEXTRAVARIANTS_KEY) && s.contains("NRIC")) {

                        String[] extraVarints = s.split("=");
                        String[] userNRIC=extraVarints[1].split("<br>");

                        for (String userList:userNRIC){
                        if(userList.contains("NRIC")){
                            NRIClist.add(userList);
                        }
                        else if(userList.contains("Name")){
                            namelist.add(userList);
                        }
                        }


                    }
                    else if (s.contains(PRODUCTEXTRAVARIANTS_KEY)){
                        NRIClist.add("");
                        namelist.add("");
                    }

                }
            } catch (Exception ex) {
            }
        }
    }
	
	public List<String> getNRIClist() {
		return NRIClist;
	}
	
	public List<String> getNamelist() {
		return namelist;
	}
	
	/**
	 * Prints most fields, but leaves out shipFeesOriginalPrice, productExtraVariants, mobileNumber
	 * and the name and NRIC lists.
	 */
	@Override
	public String toString() {
		return "{OrderModel: {" +
				"shippingAddress:" + shippingAddress +
				", products:"+products+
				", coupons:"+coupons+
				", outOfStockFound:"+outOfStockFound+
				", outOfStockDisplayText:"+outOfStockDisplayText+
				", sellerID:"+sellerID+
				", netTotal:"+netTotal+
				", shippingFee:"+shippingFee+
				", usePayPal:"+usePayPal+
				", estShippingFees:"+estShippingFees+
				", tradeCurrency:"+tradeCurrency+
				", merchant:"+merchant+
				", shippingGST:"+shippingGST+
				", totalGSTAmt:"+totalGST+
				", shippingBasePrice:"+shippingBasePrice+
				", combineShippingetailCalc:"+combineShippingDetailCalc+
		"}}";
	}
	
}
