/*
 * Collects the buyer's details for a chosen financial product, checks them, and hands a filled
 * underwriting record to the confirmation screen. onCreate wires click handling, reads the product
 * from the intent and asks the API for the applicant's stored details. showProduct fills the
 * product header and sets up the quantity field; if holder is set, it also prefills the personal
 * fields and the shared AppConfig province and city values. onClick keeps the quantity between 1
 * and 199 and recomputes the total, or toggles the sex choice, or on next runs validateInput,
 * which builds underwriting only when every check passes. onEvent refreshes the location labels
 * after a province-and-city selection event, and onActivityResult reacts to a confirmed purchase.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.bean.HolderDto;
import com.ralsarex.finance.bean.InsuranceProductDetailDto;
import com.ralsarex.finance.bean.UnderwritingDto;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.util.IdCardValidator;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.framework.util.PhoneValidator;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.config.AppConfig;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.pub.widget.ClearEditText;

public class FinanceEnterInfoActivity extends VehicleActivity {

    @Bind(R.id.tv_finance_name)
    TextView tv_finance_name;
    @Bind(R.id.tv_annual_interest)
    TextView tv_annual_interest;
    @Bind(R.id.tv_single_price)
    TextView tv_single_price;

    @Bind(R.id.iv_decrease)
    ImageView iv_decrease;
    @Bind(R.id.iv_increase)
    ImageView iv_increase;
    @Bind(R.id.et_amount)
    EditText et_amount;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.ll_male_check)
    LinearLayout ll_male_check;
    @Bind(R.id.iv_male_check)
    ImageView iv_male_check;
    @Bind(R.id.ll_female_check)
    LinearLayout ll_female_check;
    @Bind(R.id.iv_female_check)
    ImageView iv_female_check;
    @Bind(R.id.cer_card_no)
    ClearEditText cer_card_no;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.tv_province)
    TextView tv_province;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.et_address_detail)
    EditText et_address_detail;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.tv_relationship)
    TextView tv_relationship;
    @Bind(R.id.tv_relationship_insurance)
    TextView tv_relationship_insurance;
    @Bind(R.id.btn_next)
    Button btn_next;

    private UnderwritingDto underwriting;//填写完信息创建这个对象
    /**
     * Product read from the launching intent under the key "date"; validateInput reads its fields,
     * so it must be present before next is pressed.
     */
    InsuranceProductDetailDto product;
    /**
     * Stored applicant details used to prefill the form; showProduct skips all prefilling while
     * this is null.
     */
    HolderDto holder;

    /**
     * Number of units, starting at 1; only the minus and plus buttons rewrite it, and
     * validateInput uses this value for the unit count and total premium.
     */
    int count = 1;
    /**
     * Displayed total; it keeps this default until a minus or plus press recomputes it from
     * unitPrice and count.
     */
    String totalMoney = "1000.00";
    /**
     * The purchasing price divided by 100, as text; it is set in showProduct, and the quantity
     * buttons need it before they can compute a total.
     */
    String unitPrice;
    /**
     * True marks the male option and becomes sex "0" in underwriting; false becomes "1".
     */
    private boolean isMale = true;
    private FinanceApi apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_enter_info);
        iv_decrease.setOnClickListener(this);
        iv_increase.setOnClickListener(this);
        ll_male_check.setOnClickListener(this);
        ll_female_check.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        btn_next.setOnClickListener(this);


        product = (InsuranceProductDetailDto) getIntent().getSerializableExtra("date");
        apiClient = new FinanceApi(this);
        // The callback is given this activity so that the reply can act on the form.
        apiClient.getApplyUserInfo(new ApplyUserInfoCallback(this));
    }

    final void showProduct(InsuranceProductDetailDto insuranceProductDetailDto) {

        // Clicking the male option runs onClick's ll_male_check branch, setting isMale to true and
        // checking the male icon. This works only because onCreate registered this activity as the
        // listener, and the holder's sex below may then override it.
        ll_male_check.performClick();

        tv_finance_name.setText(insuranceProductDetailDto.getProductName() + insuranceProductDetailDto.getProductLiability());
        tv_annual_interest.setText("历史年化结算利率" + insuranceProductDetailDto.getAnnualizedYield() + "%");
        String priceText = MoneyFormatter.formatMoney(Double.valueOf(insuranceProductDetailDto.getPurchasingPrice()).doubleValue());
        tv_single_price.setText(priceText);
        // Example: a purchasing price of "150000" gives 1500.0, so unitPrice becomes "1500.0"; a
        // non-numeric price makes Double.valueOf throw.
        unitPrice = Double.valueOf(insuranceProductDetailDto.getPurchasingPrice()).doubleValue() / 100 + "";
        et_amount.setSelection(et_amount.getText().length());
        // The watcher is added only here, so quantity edits are tracked only after showProduct has
        // run.
        et_amount.addTextChangedListener(new AmountTextWatcher(this));


        if (holder != null) {
            et_name.setText(holder.getHolderName());
            // Sex code "0" selects male and "1" selects female; any other value keeps the male
            // choice made by the click above.
            if ("0".equals(holder.getHolderSex())) {
                isMale = true;
                iv_male_check.setBackgroundResource(R.drawable.check_icon);
                iv_female_check.setBackgroundResource(R.drawable.uncheck_icon);
            } else if ("1".equals(holder.getHolderSex())) {
                isMale = false;
                iv_male_check.setBackgroundResource(R.drawable.uncheck_icon);
                iv_female_check.setBackgroundResource(R.drawable.check_icon);
            }
            cer_card_no.setText(holder.getHolderCardNo());
            et_phone.setText(holder.getHolderMobile());
            et_email.setText(holder.getHolderEmail());
            et_address_detail.setText(holder.getHolderAddress());

            String province = holder.getHolderResidentProvince();
            String city = holder.getHolderResidentCity();

            // The shared location fields are overwritten, and the index set to 0 so
            // validateInput's location check passes, only when both names are present. The
            // AppConfig names are used as they stand: currentCityName holds the province code,
            // currentCityCode the province name, selectedSortName the city code and
            // selectedDistanceName the city name, the same mapping validateInput reads back.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                AppConfig.currentCityName = holder.getHolderResidentProvinceCode();
                AppConfig.currentCityCode = holder.getHolderResidentProvince();
                AppConfig.selectedSortName = holder.getHolderResidentCityCode();
                AppConfig.selectedDistanceName = holder.getHolderResidentCity();
                tv_province.setText(AppConfig.currentCityCode);
                tv_city.setText(AppConfig.selectedDistanceName);
                AppConfig.selectedSortIndex = 0;
            }
        }

    }


    @Override
    public void onClick(View view) {
        // The base class handles the click first; the switch then acts only on this screen's ids
        // and ignores all others.
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_next: {
                // Only a fully valid form opens the confirmation screen. Request code 100 matches
                // the check in onActivityResult, and product and underwriting travel as intent
                // extras.
                if (validateInput()) {
                    intent = new Intent(this, FinanceConfirmInfoActivity.class);
                    intent.putExtra("productDate", product);
                    intent.putExtra("InsuranceDate", underwriting);
                    startActivityForResult(intent, 100);
                }
            }
            break;
            case R.id.ll_male_check:
                isMale = true;
            {
                iv_male_check.setBackgroundResource(R.drawable.check_icon);
                iv_female_check.setBackgroundResource(R.drawable.uncheck_icon);

            }
            break;
            case R.id.ll_address: {
                launch(ProvinceListActivity.class);
            }
            break;
            case R.id.ll_female_check:
                isMale = false;
            {
                iv_male_check.setBackgroundResource(R.drawable.uncheck_icon);
                iv_female_check.setBackgroundResource(R.drawable.check_icon);
            }
            break;
            case R.id.iv_decrease: {
                String amountText = et_amount.getText().toString().trim();
                // Empty text counts as 0, so a press on an empty field gives -1, which is clamped
                // to 1; text that is not an integer makes parseInt throw.
                count = Integer.parseInt(!TextUtils.isEmpty(amountText) ? amountText : "0");
                count = count - 1;
                if (count < 1)
                    count = 1;
                et_amount.setText(count + "");
                // The total is recomputed from unitPrice and the new count, so showProduct must
                // already have set unitPrice.
                totalMoney = MoneyFormatter.calculateTotal(unitPrice, "" + count);
                tv_money.setText(totalMoney);
            }
            break;
            case R.id.iv_increase: {
                String amountText = et_amount.getText().toString().trim();
                count = Integer.parseInt(!TextUtils.isEmpty(amountText) ? amountText : "0");
                count = count + 1;
                // Upper limit of 199 units: 199 plus one gives 200, which is clamped back to 199,
                // the same limit validateInput enforces.
                if (count > 199) {
                    count = 199;
                }
                et_amount.setText(count + "");
                totalMoney = MoneyFormatter.calculateTotal(unitPrice, "" + count);
                tv_money.setText(totalMoney);
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed purchase from the screen opened with request 100 sends the success
        // message and closes this form.
        if (100 == requestCode && RESULT_OK == resultCode) {
            de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(MessageEvent.SUBMIT_BUYINSURANCE_SCCUESS, ""));
            finish();
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        // Reads the location labels from the same shared AppConfig fields that showProduct writes
        // and validateInput submits.
        if (MessageEvent.FINANCEENTERINFOACTIVITY_SELECT_PROVICEANDCITY == event.code) {
            tv_province.setText(AppConfig.currentCityCode);
            tv_city.setText(AppConfig.selectedDistanceName);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so the user
     * sees one message at a time. The order is: a quantity from 1 to 199, a name of at least 2
     * characters, the ID number, the phone, a chosen location (index not -1), an address of at
     * least 2 characters, then the email. underwriting is replaced only after all of these pass.
     */
    private boolean validateInput() {

        boolean isValid = true;
        String amountText = et_amount.getText().toString().trim();
        // An empty quantity field reads as 0 and fails the first check.
        int amount = Integer.parseInt(!TextUtils.isEmpty(amountText) ? amountText : "0");
        if (amount <= 0) {
            isValid = false;
            ToastUtil.showToast(this, "您填写的份数为0，请重新填写");
            return isValid;
        }

        if (amount > 199) {
            isValid = false;
            ToastUtil.showToast(this, "您填写的份数超过了限制");
            return isValid;
        }

        String name = et_name.getText().toString();
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            isValid = false;
            ToastUtil.showToast(this, "请填写姓名");
            return isValid;
        }

        String cardNo = cer_card_no.getText().toString();
        if (!IdCardValidator.isValid(cardNo)) {
            isValid = false;
            ToastUtil.showToast(this, "身份证格式不正确");
            return isValid;
        }


        String phone = et_phone.getEditableText().toString();
        if (!PhoneValidator.isValid(phone)) {
            isValid = false;
            ToastUtil.showToast(this, "无效手机号");
            return isValid;
        }
        if (-1 == AppConfig.selectedSortIndex) {
            isValid = false;
            ToastUtil.showToast(this, "请选择省市");
            return isValid;
        }

        String address = et_address_detail.getText().toString();
        if (TextUtils.isEmpty(address) || address.length() < 2) {
            isValid = false;
            ToastUtil.showToast(this, "请填写详情地址");
            return isValid;
        }

        String email = et_email.getText().toString();
        if (TextUtils.isEmpty(email) || !PhoneValidator.isValidEmail(email)) {
            isValid = false;
            ToastUtil.showToast(this, "请输入正确的邮箱地址");
            return isValid;
        }

        // A fresh record is made on each successful validation, so it never carries values from an
        // earlier attempt.
        underwriting = new UnderwritingDto();
        if (isValid) {
            underwriting.setProductName(product.getProductName());
            underwriting.setProductId(product.getProductId());
            underwriting.setHolderAddress(address);
            underwriting.setHolderCardNo(cardNo);
            underwriting.setHolderCardType("0");
            underwriting.setHolderEmail(email);
            underwriting.setHolderMobile(phone);
            underwriting.setHolderName(name);
            underwriting.setHolderResidentProvinceCode("" + AppConfig.currentCityName);
            underwriting.setHolderResidentProvince(AppConfig.currentCityCode);
            underwriting.setHolderResidentCityCode("" + AppConfig.selectedSortName);
            underwriting.setHolderResidentCity(AppConfig.selectedDistanceName);
            underwriting.setHolderSex(isMale ? "0" : "1");
            underwriting.setProductCode(product.getProductCode());
            underwriting.setInsuranceChannel(product.getChannel());
            underwriting.setIsHolder("1");
            underwriting.setIsLegal("1");
            underwriting.setPremium(product.getPurchasingPrice());
            // The total premium is the integer purchasing price times count, e.g. "150000" × 3 =
            // 450000; the price must parse as a long or Long.valueOf throws.
            long l = Long.valueOf(product.getPurchasingPrice()).longValue() * count;
            underwriting.setTotalPremium(l + "");
            underwriting.setApplyNum(count + "");
        }

        return isValid;
    }
}
