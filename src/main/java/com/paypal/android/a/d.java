package com.paypal.android.a;

import com.paypal.android.MECL.PayPal;

import java.io.FileInputStream;

/**
 * Never exits. It checks a.d about every 100 ms, and only states 12 and 8 act.
 */
final class d extends Thread
{
  private c a;
  
  d(c fetcher)
  {
    this.a = fetcher;
  }
  
  @Override
  public final void run()
  {
    do
    {
      switch (this.a.d)
      {
      case 12: 
        this.a.a(-1);
        this.a.f();
        break;
      case 8: 
        this.a.a(-1);
        if (this.a.e()) {
          // Any failure reading the token file is reported as couldNotFetchDeviceReferenceToken,
          // and the loop keeps running.
          try
          {
            FileInputStream reader = PayPal.getInstance().getParentContext().openFileInput("DeviceReferenceToken");
            byte[] buffer = new byte[reader.available()];
            reader.read(buffer);
            reader.close();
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
        Thread.sleep(100L);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    } while (true);
  }
}
