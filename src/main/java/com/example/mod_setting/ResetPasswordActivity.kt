/*
 * Reset-password screen built on a calculator-style keypad. initView greys out the operator keys,
 * wires back, equals and clear to ResetPasswordClickHandler with indices 0, 1 and 2, and gives
 * each digit key a ResetPasswordKeypadListener. The output shows four '-' slots: fillDigit
 * computes the text with the next slot filled, and setStep switches the prompts between entering
 * and confirming. step, password and currentStep are public mutable fields.
 */
package com.example.mod_setting

import android.os.Bundle
import com.example.mod_setting.databinding.ActivityResetPasswordBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.base.BaseDataBindActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.reset.ResetPasswordClickHandler
import app.reset.ResetPasswordKeypadListener

@RouterAnno(path = "path_setting_reset_passeWord/Activity")
class ResetPasswordActivity: BaseDataBindActivity<ActivityResetPasswordBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var step: Int? = null

    var password: String? = null

    /**
     * currentStep starts at DEFAULT_INDEX, which matches step 0 (set password) in setStep.
     */
    var currentStep = DEFAULT_INDEX
    override fun initView(savedInstanceState: Bundle?){
        binding.ResetPasswordTitle.titleContent.text = ViewHelper.getString(com.almevio.framework.R.string.reset_passw)
        // The operator and other non-digit keys are only recoloured with not_click; no listener is
        // set on them here.
        binding.tableLayout.buttonAddition.setTextColor(ViewHelper.getColor(com.almevio.framework.R.color.not_click))
        binding.tableLayout.buttonSubtraction.setTextColor(ViewHelper.getColor(com.almevio.framework.R.color.not_click))
        binding.tableLayout.buttonMultiply.setTextColor(ViewHelper.getColor(com.almevio.framework.R.color.not_click))
        binding.tableLayout.buttonDivision.setTextColor(ViewHelper.getColor(com.almevio.framework.R.color.not_click))
        binding.tableLayout.buttonDot.setTextColor(ViewHelper.getColor(com.almevio.framework.R.color.not_click))
        binding.tableLayout.buttonPercentSign.setTextColor(ViewHelper.getColor(com.almevio.framework.R.color.not_click))
        binding.tableLayout.buttonBracketRight.setTextColor(ViewHelper.getColor(com.almevio.framework.R.color.not_click))
        binding.tableLayout.buttonLife.setTextColor(ViewHelper.getColor(com.almevio.framework.R.color.not_click))

        //返回键
        ViewHelper.bindClick(
            binding.ResetPasswordTitle.imgBack,
            ResetPasswordClickHandler(
                this@ResetPasswordActivity,
                DEFAULT_INDEX
            )
        )

        //设置
        ViewHelper.setClick(
            binding.tableLayout.buttonEquals,
            ResetPasswordClickHandler(
                this@ResetPasswordActivity,
                1
            )
        )

        //清除
        ViewHelper.setClick(
            binding.tableLayout.buttonClear,
            ResetPasswordClickHandler(
                this@ResetPasswordActivity,
                2
            )
        )

        //0
        binding.tableLayout.button0.setOnClickListener(
            ResetPasswordKeypadListener(
                this@ResetPasswordActivity,
                6
            )
        )

        //1
        binding.tableLayout.button1.setOnClickListener(
            ResetPasswordKeypadListener(
                this@ResetPasswordActivity,
                7
            )
        )

        //2
        binding.tableLayout.button2.setOnClickListener(
            ResetPasswordKeypadListener(
                this@ResetPasswordActivity,
                8
            )
        )

        //3
        binding.tableLayout.button3.setOnClickListener(
            ResetPasswordKeypadListener(
                this@ResetPasswordActivity,
                9
            )
        )

        //4
        binding.tableLayout.button4.setOnClickListener(
            ResetPasswordKeypadListener(
                this@ResetPasswordActivity,
                DEFAULT_INDEX
            )
        )

        // Like keys 0 to 4 above, key 5 passes an index that is not its digit: keys 0 to 3 use 6
        // to 9, and keys 4 to 9 use 0 to 5 (so 5 maps to 1).
        binding.tableLayout.button5.setOnClickListener(
            ResetPasswordKeypadListener(
                this@ResetPasswordActivity,
                1
            )
        )

        binding.tableLayout.button6.setOnClickListener(
            ResetPasswordKeypadListener(
                this@ResetPasswordActivity,
                2
            )
        )

        binding.tableLayout.button7.setOnClickListener(
            ResetPasswordKeypadListener(
                this@ResetPasswordActivity,
                3
            )
        )

        binding.tableLayout.button8.setOnClickListener(
            ResetPasswordKeypadListener(
                this@ResetPasswordActivity,
                4
            )
        )

        binding.tableLayout.button9.setOnClickListener(
            ResetPasswordKeypadListener(
                this@ResetPasswordActivity,
                5
            )
        )


    }

    /**
     * 填充字符
     */
    fun fillDigit(digit: String): String{
        // Reads the displayed text, spaces included. Text exactly 4 characters long comes back
        // unchanged; otherwise the first '-' is replaced, so "- - - -" with "3" gives "3 - - -",
        // and text with no '-' left is returned as is.
        val code = StringBuilder(binding.output.text.toString())
        if(code.length == 4) return code.toString()
        val firstIndex = code.indexOf("-")
        // digit must be non-empty whenever a '-' remains, because digit[0] throws on an empty
        // string. The result is only returned and binding.output is not changed here.
        if (firstIndex != -1) code.setCharAt(firstIndex,digit[0])
        return code.toString()
    }


    /**
     * 设置步骤
     */
    fun setStep(step: Int){
        // Step 0 shows the set-password prompts and step 1 the confirm prompts, and both reset the
        // output to four '-' slots. Any other value leaves the screen as it is, and neither step
        // nor currentStep is updated.
        when(step){
           DEFAULT_INDEX -> {
               binding.groupReset1.text = ViewHelper.getString(com.almevio.framework.R.string.set_password)
               binding.groupReset2.text = ViewHelper.getString(com.almevio.framework.R.string.please_ente)
               binding.output.text = "- - - -"
           }
           1 -> {
               binding.groupReset1.text = ViewHelper.getString(com.almevio.framework.R.string.Please_confirm_password_again)
               binding.groupReset2.text = ViewHelper.getString(com.almevio.framework.R.string.Enter_the_password_again)
               binding.output.text = "- - - -"
           }
       }
    }
}
