/*
 * Builds list rows from a ViewBinding type instead of a layout id: each new holder inflates the
 * binding class named as the subclass's first type argument and keeps it with its root view.
 */
package net.torvelin.lightcontrol.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter

import java.lang.reflect.ParameterizedType

/*
 * 描述：列表中转类，用于初始化实战类
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T>(
    //第一个参数是布局资源Id，这里传0，因为这个Adapter是ViewBinding版本的
    datas: MutableList<T>? = null) : BaseQuickAdapter<T, VBViewHolder<VB>>(0,datas) {

    //通过反射调用泛型中ViewBinding的inflate方法来实例化ViewBinding
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        // Taken from the runtime subclass, so it must extend this class directly with concrete
        // type arguments or the cast below fails.
        val type = javaClass.genericSuperclass
        val bindingClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val inflateMethod = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        val binding = inflateMethod.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return VBViewHolder(binding,binding.root)
    }

}
