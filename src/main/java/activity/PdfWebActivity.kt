package activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.com.kickass.R

/**
 * Shows the user manual shipped in the app's assets; nothing is loaded from the network.
 */
class PdfWebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_web)
        // The page is packaged in the app's assets, so the file name here must match it.
        findViewById<WebView>(R.id.pdf_web_view).loadUrl("file:///android_asset/user_manual.html")
    }
}
