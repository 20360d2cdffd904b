/*
 * Polls the field d of a shared c object from its own thread. On 12 it calls a(-1) then f(); on 8
 * it calls a(-1) and, if e() is true, passes the text of the DeviceReferenceToken file to PayPal,
 * otherwise it reports a failed fetch.
 */
package com.paypal.android.a;

import com.paypal.android.MECL.PayPal;

import java.io.FileInputStream;

/**
 * Never exits. It checks fetcher.d about every 100 ms, and only states 12 and 8 act.
 */
final class d extends Thread
{
  private c fetcher;
  
  d(c fetcher)
  {
    this.fetcher = fetcher;
  }
  
  @Override
  public final void run()
  {
    do
    {
      switch (this.fetcher.d)
      {
      case 12: 
        this.fetcher.a(-1);
        this.fetcher.f();
        break;
      case 8: 
        this.fetcher.a(-1);
        if (this.fetcher.e()) {
          try
          {
            // Reads from the app's private files; any failure, including a missing file, goes to
            // the catch and is reported as a failed fetch.
            FileInputStream reader = PayPal.getInstance().getParentContext().openFileInput("DeviceReferenceToken");
            byte[] buffer = new byte[reader.available()];
            reader.read(buffer);
            reader.close();
            // Decodes the bytes with the platform default charset.
            String uuid = new String(buffer);
            PayPal.getInstance().receivedDeviceReferenceToken(uuid);
          }
          catch (Throwable e)
          {
            PayPal.getInstance().couldNotFetchDeviceReferenceToken();
            e.printStackTrace();
          }
        } else {
          PayPal.getInstance().couldNotFetchDeviceReferenceToken();
        }
        break;
      }
      try
      {
        // The 100 ms sleep sets how often d is read; an interrupt is only printed and the loop
        // goes on.
        Thread.sleep(100L);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    } while (true);
  }
}
