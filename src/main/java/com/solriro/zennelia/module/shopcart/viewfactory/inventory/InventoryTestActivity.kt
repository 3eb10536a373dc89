/*
 * A debug screen that runs one of four inventory cart service queries and shows the raw result. On
 * creation it turns the label list into radio buttons. Their listener stores the picked option as
 * a 1-based number in checkId, where 0 means nothing has been picked. The button's click handler
 * then sends that number to the matching query method. The product-scoped queries read a trimmed
 * product id from the first field, show a toast and stop if it is blank, and otherwise print the
 * result's toString into the result view.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.module.base.BaseActivity

class InventoryTestActivity : BaseActivity(){

    @BindView(R.id.btn)
    lateinit var button: Button
    @BindView(R.id.edit_1)
    lateinit var editText1: EditText

    @BindView(R.id.edit_2)
    lateinit var editText2: EditText
    @BindView(R.id.edit_3)
    lateinit var editText3: EditText
    @BindView(R.id.edit_4)
    lateinit var editText4: EditText

    @BindView(R.id.radio_group)
    lateinit var radioGroup: RadioGroup


    @BindView(R.id.tv_result)
    lateinit var resultTextView: TextView
    /**
     * Number of the selected option: 0 until a radio button is checked, then the child position
     * plus 1.
     */
    var checkId: Int = 0

   /**
    * The order matters, because each label's position becomes its option number; for example, the
    * third label maps to 3 and so to getproductSkus.
    */
   internal  val list = mutableListOf<String>(
        "购物车选项页读取"
        ,"获取一个商品下的所有颜色"
        ,"获取一个颜色下的所有sku"
        ,"获取商品操作页面下的所有数据"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bound views are lateinit, so they must be bound by the time super.onCreate returns,
        // or the next line throws.
        super.onCreate(savedInstanceState)
        // Drops any children declared in the layout so that child indices line up with list
        // positions.
        radioGroup.removeAllViews()
        for (item in list) {
            val button =RadioButton(mContext)
            button.setText(item)
            radioGroup.addView(button)
        }

        radioGroup.setOnCheckedChangeListener(object :RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // map the generated radio button id onto an option index
                checkId = radioGroup.indexOfChild(radioGroup.findViewById<View>(checkedId)) + 1
                L.e("checkedId" + checkId)
                // Option 1 empties the first field. Options 2 to 4 only set its hint to the
                // product id prompt and keep any typed text.
                when (checkId) {
                    1 -> {
                        editText1.setText("")

                    }
                    2 -> {
                        editText1.setHint("商品id")
                    }
                    3 -> {
                        editText1.setHint("商品id")
                    }
                    4 -> {
                        editText1.setHint("商品id")
                    }
                }

            }

        })


        button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                click()
            }

        })

    }



    private fun click() {
        // The else branch is reached only if checkId goes past 4, which would need more than four
        // labels.
        when (checkId) {
            0 -> {
                val toast = Toast.makeText(this, "上面选中一个选项再请求，谢谢", Toast.LENGTH_SHORT)
                toast.show()
            }
            1 -> {
                getSetting()
            }
            2 -> {
                getProductColors()
            }
            3 -> {
                getproductSkus()
            }
            4 -> {
                getInfo()
            }
            else -> {
                val toast = Toast.makeText(this, "还没做", Toast.LENGTH_SHORT)
                toast.show()

            }
        }
    }

    /**
     * The id is trimmed before the blank check, so input made only of spaces counts as empty. The
     * id is passed as a Long here, while the other product queries use an Int.
     */
    private fun getInfo() {
        val productIdString = editText1.text.toString()
        val trim = productIdString.trim()
        if(TextUtils.isEmpty(trim)){
            val toast = Toast.makeText(this, "商品id为空", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        val productKindCountMessage = AppServiceManager.getInventoryClothingShopcartService().getShopcartProductCountMessage(null,trim.toLong(),0,false)

        resultTextView.setText(productKindCountMessage.toString())
    }

    /**
     * Needs no input, and its String result is shown directly.
     */
    private fun getSetting() {
         val shopcartCountMessage:String  = AppServiceManager.getInventoryClothingShopcartService().getShopcartCountMessageTest()

        resultTextView.setText(shopcartCountMessage)

    }

    fun getproductSkus() {
        val productIdString = editText1.text.toString()
        val trim = productIdString.trim()
        if(TextUtils.isEmpty(trim)){
            val toast = Toast.makeText(this, "商品id为空", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        // Shows the service result's toString as it is, with no formatting.
        val productAllSku = AppServiceManager.getInventoryClothingShopcartService().getProductAllSku(trim.toInt())

        resultTextView.setText(productAllSku.toString())
    }
    fun getProductColors() {
        val productIdString = editText1.text.toString()
        val trim = productIdString.trim()
        if(TextUtils.isEmpty(trim)){
            val toast = Toast.makeText(this, "商品id为空", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        val productAllColor = AppServiceManager.getInventoryClothingShopcartService().getProductAllColor(trim.toInt())

        resultTextView.setText(productAllColor.toString())
    }

    /**
     * Gives the base activity the layout that holds the bound views.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_inventory_test
    }

}
