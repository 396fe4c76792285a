/*
 * Plain, non-Serializable holder for a single map entry: a label, a URL, an hour and a webview
 * flag. These are the same four values that Carta_elemento keeps in separate lists.
 */
package com.brivabex.mainmeteo.elements;

import java.net.URL;

public class ElementoBaseCarta {

    String etichetta;
    URL urlCarta;
    /**
     * Boxed and unset by default, so getOra can return null, and unboxing that into an int throws
     * NullPointerException.
     */
    Integer ora;
    Boolean webViewMode;

    public String getEtichetta() {
        return etichetta;
    }

    public void setEtichetta(String etichetta) {
        this.etichetta = etichetta;
    }

    public URL getUrlCarta() {
        return urlCarta;
    }

    public void setUrlCarta(URL urlCarta) {
        this.urlCarta = urlCarta;
    }

    public Integer getOra() {
        return ora;
    }

    public void setOra(Integer ora) {
        this.ora = ora;
    }

    public Boolean getWebViewMode() {
        return webViewMode;
    }

    public void setWebViewMode(Boolean webViewMode) {
        this.webViewMode = webViewMode;
    }

    @Override
    public String toString() {
        return "ElementoBaseCarta [etichetta=" + etichetta + ", urlCarta=" + urlCarta + ", ora=" + ora + ", webViewMode=" + webViewMode + "]";
    }


}
