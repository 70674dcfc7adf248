/*
 * Binds certificate rows for a ListAdapter, which diffs each submitted list against the previous
 * one and updates only the rows that changed. Diff treats two certificates as the same row when
 * subject and issuer match. It redraws a row when the two objects are not equal.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.libraryasustorlogin.ui.kt.data.Certificate
import java.text.DateFormat

/**
 * The certificate list of CertificateDetailActivity, which hands it lists with submitList: one row
 * per certificate of the NAS's chain (layout item_certificate): subject, issuer, due date and the
 * subject alternative names.
 */
class CertificateAdapter : ListAdapter<Certificate, CertificateAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * With !!, a layout missing one of these ids fails when the holder is created rather than
         * later at bind time.
         */
        val subject: TextView = view.findViewById<TextView>(R.id.certificate_subject)!!
        val issuer: TextView = view.findViewById<TextView>(R.id.certificate_issuer)!!
        val dueDate: TextView = view.findViewById<TextView>(R.id.certificate_due_date)!!
        val altName: TextView = view.findViewById<TextView>(R.id.certificate_alt_name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_certificate, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.subject.text = item.subject
        holder.issuer.text = context.getString(R.string.certificate_label_issuer_name) + ": " + item.issuer
        // The date and time use the default style of the device's default locale.
        holder.dueDate.text = context.getString(R.string.certificate_label_due_date) + ": " +
            DateFormat.getDateTimeInstance().format(item.dueDate)
        // The alternative names start on a new line under their label.
        holder.altName.text = context.getString(R.string.certificate_label_subject_alter_name) + ":\n" + item.subjectAltName
    }

    private object Diff : DiffUtil.ItemCallback<Certificate>() {
        override fun areItemsTheSame(oldItem: Certificate, newItem: Certificate) =
            oldItem.subject == newItem.subject && oldItem.issuer == newItem.issuer

        /**
         * Content equality rests on Certificate's equals, so a change that equals ignores is not
         * redrawn.
         */
        override fun areContentsTheSame(oldItem: Certificate, newItem: Certificate) = oldItem == newItem
    }
}
